/*
 * When delivered, calls dismiss() on the result manager's room activity and ignores both message
 * arguments.
 */
package com.dorraro.manager;

import com.lanveria.common.AppMessage;

class DismissPopupTask extends AppMessage {

	final RoomResultManager manager;

	DismissPopupTask(RoomResultManager manager, int what,
			Object obj) {
		super(what, obj);
		this.manager = manager;
	}

	@Override
	public void onMessage(int what, Object message) {
		this.manager.roomActivity.dismiss();
	}
}
