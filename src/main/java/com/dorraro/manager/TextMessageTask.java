/*
 * Queued message that shows its stored text as a toast when handled; the what and obj values it
 * receives are not used.
 */
package com.dorraro.manager;

import com.lanveria.common.AppMessage;
import com.lanveria.common.LanveriaApp;

class TextMessageTask extends AppMessage {
	private final String text;
	final RoomStateHolder owner;

	TextMessageTask(RoomStateHolder roomStateHolder, int what, Object obj, String text) {
		super(what, obj);
		this.owner = roomStateHolder;
		this.text = text;
	}

	@Override
	public void onMessage(int what, Object obj) {
		LanveriaApp.getInstance().showToast(text);
	}
}
