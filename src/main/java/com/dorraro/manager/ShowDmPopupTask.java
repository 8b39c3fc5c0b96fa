package com.dorraro.manager;

import com.lanveria.common.AppMessage;
import com.solratro.MatchResultWindow;

class ShowDmPopupTask extends AppMessage {

	final RoomUiManager manager;

	ShowDmPopupTask(RoomUiManager paramRoomUiManager, int what,
			Object paramObject) {
		super(what, paramObject);
		this.manager = paramRoomUiManager;
	}

	@Override
	public void onMessage(int what, Object message) {
		// Shows the match result window. The message argument is ignored.
		this.manager.roomActivity.showPopup(116, new MatchResultWindow(
				this.manager.roomActivity));
	}
}
