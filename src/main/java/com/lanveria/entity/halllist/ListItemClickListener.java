/*
 * Handles a tap on a room row. It hides the soft keyboard first, then enters the room unless an
 * entry is already under way.
 */
package com.lanveria.entity.halllist;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

/**
 * 房间列表被点击之后的监听事件
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * 外部类的对象
     */
    final HallListActivity activity;

    ListItemClickListener(HallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus() returns null when no view holds focus, and a view that is not attached
        // has no window token, so both are checked before hiding the keyboard.
        if (activity.getCurrentFocus() != null &&
                activity.getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // The keyboard is hidden even for taps that are rejected here. LoginListener clears
        // enteringRoom on every outcome except reset.
        if (activity.enteringRoom) {
            return;
        }
        // The flag is set before onRoomItemClick runs, so a second tap that arrives during that
        // call is already refused.
        activity.enteringRoom = true;

        // 点击进入房间
        activity.onRoomItemClick(view);
    }
}
