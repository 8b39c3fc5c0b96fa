package com.dorraro.manager;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppMessage;

class HandcardUnselTask extends AppMessage {

	final RoomUiManager manager;

	HandcardUnselTask(RoomUiManager paramRoomUiManager, int what,
			Object paramObject) {
		super(what, paramObject);
		this.manager = paramRoomUiManager;
	}

	@Override
	public void onMessage(int what, Object message) {
		// Resets the hand card button every time, without checking handCardSelected.
		this.manager.roomActivity.handCardButton
				.setBackgroundResource(R.drawable.handcard_unsel);
	}
}
