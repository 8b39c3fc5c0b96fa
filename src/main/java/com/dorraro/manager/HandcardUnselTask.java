/*
 * Does the same as the reset task but through a RoomUiManager: on every delivery it shows the
 * unselected hand card image.
 */
package com.dorraro.manager;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppMessage;

class HandcardUnselTask extends AppMessage {

	final RoomUiManager manager;

	HandcardUnselTask(RoomUiManager manager, int what,
			Object obj) {
		super(what, obj);
		this.manager = manager;
	}

	@Override
	public void onMessage(int what, Object message) {
		this.manager.roomActivity.handCardButton
				.setBackgroundResource(R.drawable.handcard_unsel);
	}
}
