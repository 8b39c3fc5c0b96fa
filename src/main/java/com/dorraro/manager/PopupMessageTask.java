/*
 * Shows text popup 133 with the string captured at construction rather than the delivered message.
 * It attaches a PopupBackListener, so answering with result 0 returns through back().
 */
package com.dorraro.manager;

import com.lanveria.common.AppMessage;
import com.solratro.TextPopup;

class PopupMessageTask extends AppMessage {

	final RoomUiManager manager;
	private final String message;

	PopupMessageTask(RoomUiManager manager, int what,
			Object obj, String message) {
		super(what, obj);
		this.manager = manager;
		this.message = message;
	}

	@Override
	public void onMessage(int what, Object message) {
		this.manager.roomActivity.showPopup(133, new TextPopup(
				this.manager.roomActivity, this.message, new PopupBackListener(
						PopupMessageTask.this)));
	}
}
