package com.dorraro.manager;

import com.lanveria.common.AppMessage;

class DismissPopupTask extends AppMessage {

	final RoomResultManager manager;

	DismissPopupTask(RoomResultManager paramRoomResultManager, int what,
			Object paramObject) {
		super(what, paramObject);
		this.manager = paramRoomResultManager;
	}

	@Override
	public void onMessage(int what, Object message) {
		// Dismisses through the room activity. The message arguments are ignored.
		this.manager.roomActivity.dismiss();
	}
}
