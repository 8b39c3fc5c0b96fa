/*
 * On delivery, calls hideSmallFee on the result manager's room activity; the message arguments are
 * not used.
 */
package com.dorraro.manager;

import com.lanveria.common.AppMessage;

class RoomRefreshTask extends AppMessage {

	final RoomResultManager manager;

	RoomRefreshTask(RoomResultManager manager, int what,
			Object obj) {
		super(what, obj);
		this.manager = manager;
	}

	@Override
	public void onMessage(int what, Object message) {
		this.manager.roomActivity.hideSmallFee();
	}
}
