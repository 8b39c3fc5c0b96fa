/*
 * Closes popups 101, 7777 and 176 on the room activity, in that order, on every delivery; the
 * message arguments are ignored.
 */
package com.dorraro.manager;

import com.lanveria.common.AppMessage;

class ReloadRoomTask extends AppMessage {
	final RoomResultManager manager;

	ReloadRoomTask(RoomResultManager manager, int what,
			Object obj) {
		super(what, obj);
		this.manager = manager;
	}

	@Override
	public void onMessage(int what, Object message) {
		this.manager.roomActivity.closePopup(101);
		this.manager.roomActivity.closePopup(7777);
		this.manager.roomActivity.closePopup(176);
	}
}
