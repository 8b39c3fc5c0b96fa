package com.dorraro;

import com.lanveria.common.DelayedTask;

class ExitRoomTask extends DelayedTask {

	ExitRoomTask(ActivityHandler owner, int what, Object obj) {
		super(what, obj);
		this.owner = owner;
	}

	final ActivityHandler owner;

	@Override
	public void handle(int who, Object args) {
		owner.activity.sendCommand(7777);
	}

}
