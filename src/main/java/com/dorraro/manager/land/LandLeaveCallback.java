/*
 * Handles the answer from the leave-room dialog: result 1 sets the activity's roomMode to 1 and
 * LanveriaApp.counter to 3, then requests leaving the room; every other result does nothing.
 */
package com.dorraro.manager.land;

import com.lanveria.common.LanveriaApp;
import com.lanveria.common.DialogResultListener;
import com.dorraro.RoomActivity;

class LandLeaveCallback implements DialogResultListener {
	final LandLeaveDialogTask owner;
	private final RoomActivity roomActivity;

	LandLeaveCallback(LandLeaveDialogTask task, RoomActivity roomActivity) {
		this.owner = task;
		this.roomActivity = roomActivity;
	}

	@Override
	public void onResult(int id, int result) {
		switch (result) {
		case 1:
			roomActivity.roomMode = 1;
			LanveriaApp.counter = 3;
			roomActivity.requestLeaveRoom();
			break;
		}
	}
}
