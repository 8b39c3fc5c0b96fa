/*
 * Handles the watch-leave dialog's result: button id 1 sets the activity's roomMode to 1 and
 * LanveriaApp.counter to 3, then requests leaving the room, while any other id does nothing.
 */
package com.dorraro.manager.port;

import com.lanveria.common.LanveriaApp;
import com.lanveria.common.DialogResultListener;
import com.dorraro.RoomActivity;

class WatchLeaveListener implements DialogResultListener {
    final WatchLeaveDialog parent;
    private final RoomActivity activity;

    WatchLeaveListener(WatchLeaveDialog parent, RoomActivity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void onResult(int nTag, int buttonId) {
        if (buttonId == 1) {
            activity.roomMode = 1;
            LanveriaApp.counter = 3;
            activity.requestLeaveRoom();
        }
    }
}
