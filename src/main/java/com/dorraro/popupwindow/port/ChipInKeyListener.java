/*
 * Closes the chip-in popup through RoomActivity.closePopup(101) on key events on the popup view
 * unless AccountUtil reports a fast click; returning false lets other handlers still see the
 * event.
 */
package com.dorraro.popupwindow.port;

import android.view.KeyEvent;
import android.view.View;

import com.lanveria.common.AccountUtil;
import com.dorraro.RoomActivity;

class ChipInKeyListener implements View.OnKeyListener {

    final ChipInPopup popup;

    ChipInKeyListener(ChipInPopup p) {
        popup = p;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (!AccountUtil.isFastClick()) {
            ((RoomActivity) popup.getContext()).closePopup(101);
        }
        return false;
    }
}
