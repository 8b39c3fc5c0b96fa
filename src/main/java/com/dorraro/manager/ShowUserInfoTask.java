/*
 * Shows popup 133 holding a new BankruptRewardPopup with a null second argument, reached through a
 * RoomResultManager; the delivered message is ignored.
 */
package com.dorraro.manager;

import com.lanveria.common.AppMessage;
import com.solratro.BankruptRewardPopup;

class ShowUserInfoTask extends AppMessage {
	final RoomResultManager manager;

	ShowUserInfoTask(RoomResultManager manager, int what,
			Object obj) {
		super(what, obj);
		this.manager = manager;
	}

	@Override
	public void onMessage(int what, Object message) {
		this.manager.roomActivity.showPopup(133, new BankruptRewardPopup(
				this.manager.roomActivity, null));
	}
}
