/*
 * For dialog result 1 only, sets the activity's room mode to 1 and the shared static counter to 3,
 * then asks the activity to leave the room. Both values are set before the leave request; other
 * results do nothing.
 */
package com.dorraro.manager;

import com.lanveria.common.LanveriaApp;
import com.lanveria.common.DialogResultListener;

class BackToHallListener implements DialogResultListener {

	final ContinueWatchTask popupTask;

	BackToHallListener(ContinueWatchTask popupTask) {
		this.popupTask = popupTask;
	}

	@Override
	public void onResult(int i, int mId) {
		if (mId == 1) {
			this.popupTask.manager.roomActivity.roomMode = 1;
			LanveriaApp.counter = 3;
			this.popupTask.manager.roomActivity.requestLeaveRoom();
		}
	}
}
