package com.dorraro.manager;

import com.lanveria.common.AppMessage;

class RoomRefreshTask extends AppMessage {

	final RoomResultManager manager;

	RoomRefreshTask(RoomResultManager paramRoomResultManager, int what,
			Object paramObject) {
		super(what, paramObject);
		this.manager = paramRoomResultManager;
	}

	@Override
	public void onMessage(int what, Object message) {
		// Only hides the small fee display.
		this.manager.roomActivity.hideSmallFee();
	}
}
