/*
 * On delivery, shows popup 116 holding a new MatchResultWindow for the room activity; nothing from
 * the message is passed on.
 */
package com.dorraro.manager;

import com.lanveria.common.AppMessage;
import com.solratro.MatchResultWindow;

class ShowDmPopupTask extends AppMessage {

	final RoomUiManager manager;

	ShowDmPopupTask(RoomUiManager manager, int what,
			Object obj) {
		super(what, obj);
		this.manager = manager;
	}

	@Override
	public void onMessage(int what, Object message) {
		this.manager.roomActivity.showPopup(116, new MatchResultWindow(
				this.manager.roomActivity));
	}
}
