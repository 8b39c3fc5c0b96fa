/*
 * Message that, when it fires, asks the owning handler's activity to run command 7777. Its message
 * arguments are ignored.
 */
package com.dorraro;

import com.lanveria.common.AppMessage;

class ExitRoomTask extends AppMessage {

	ExitRoomTask(ActivityHandler owner, int what, Object obj) {
		super(what, obj);
		this.owner = owner;
	}

	final ActivityHandler owner;

	@Override
	public void onMessage(int who, Object args) {
		owner.activity.sendCommand(7777);
	}

}
