/*
 * Routes touches on the chip-in popup. Each touch point is shifted by the popup's fixed origin so
 * it can be tested against LayoutConfig's confirm and close areas. ACTION_DOWN either sends the
 * bet, closes the popup, or starts a drag; MOVE events drag the slider while dragging is set, and
 * UP or CANCEL ends the drag. Every event is consumed.
 */
package com.dorraro.popupwindow.port;

import android.view.MotionEvent;
import android.view.View;

import com.lanveria.message.UserSession;
import com.dorraro.RoomActivity;
import com.dorraro.config.port.LayoutConfig;
import com.dorraro.message.ChatController;

class ChipInTouchListener implements View.OnTouchListener {

    final ChipInPopup popup;

    ChipInTouchListener(ChipInPopup p) {
        popup = p;
    }

    /********
     * v setOnTouchListener所绑定的视图
     **/
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float curY = event.getY();
        float curX = event.getX();
        // Event coordinates are relative to the popup view; adding getPopupX and getPopupY puts
        // them in the same space the touch areas use.
        int real_X = (int) curX + ChipInPopup.getPopupX();
        int real_Y = (int) curY + ChipInPopup.getPopupY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Confirm is tested before close, so a point inside both areas counts as a
                // confirm.
                if (LayoutConfig.getTouchAreas().isInConfirmArea(real_X, real_Y)) {
                    //下注确认
                    if (((RoomActivity) popup.getContext()).getSocket() != null) {
                        ((RoomActivity) popup.getContext()).getSocket().sendAction(4,
                                popup.currentAmount, UserSession.getInstance()
                                        .getMtkey());
                        ChatController.getInstance().setCallCount(0);
                        ChatController.getInstance().setBetAction(1);
                    }
                    popup.close();
                } else if (LayoutConfig.getTouchAreas().isInCloseArea(real_X, real_Y,
                        (RoomActivity) popup.getContext())) {// hide ChipInPopUpWindow
                    popup.close();
                } else if ((curX >= 0 && curX < popup.popupWidth) && curY >= 0 && curY < LayoutConfig.getSliderLayout().sliderBottom) {
                    popup.dragging = true;
                    popup.moveSlider(event.getY());
                } else if ((curX >= 0 && curX < popup.popupWidth) && curY >= 0) {
                    //点在popup上，阻止事件继续传递
                    popup.dragging = true;
                } else {
                    // Any touch outside the popup bounds closes it.
                    popup.close();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (popup.dragging) {
                    popup.moveSlider(event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                popup.dragging = false;
                break;
            default:
                break;
        }
        return true;
    }
}
