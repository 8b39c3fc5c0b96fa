/*
 * Holds a message whose onMessage opens a two-button RoomDialogPopUpWindow under popup id 133,
 * labelled continue_watch and back_to_halllist and wired to a WatchLeaveListener; RoomTouchHandler
 * sends one with the room_cannot_seat text.
 */
package com.dorraro.manager.port;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppMessage;
import com.solratro.RoomDialogPopUpWindow;
import com.dorraro.RoomActivity;

/**
 * 观战离开确认对话框
 */
class WatchLeaveDialog extends AppMessage {
    final RoomTouchHandler manager;
    private final RoomActivity activity;

    WatchLeaveDialog(RoomTouchHandler manager, int msgId, Object obj, RoomActivity activity) {
        super(msgId, obj);
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onMessage(int what, Object msg) {
        // msg must be the String shown as the dialog text; any other type throws
        // ClassCastException.
        String text = (String) msg;
        this.activity.showPopup(133,
                new RoomDialogPopUpWindow(this.activity, text,
                        this.activity.getString(R.string.continue_watch),
                        this.activity.getString(R.string.back_to_halllist), new WatchLeaveListener(this, this.activity)));
    }
}
