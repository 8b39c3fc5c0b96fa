/*
 * Shows popup 133 holding a new BankruptRewardPopup with a null second argument and ignores the
 * message. ShowUserInfoTask does the same through RoomResultManager.
 */
package com.dorraro.manager;

import com.lanveria.common.AppMessage;
import com.solratro.BankruptRewardPopup;

class ShowInfoPopupTask extends AppMessage {

	final RoomUiManager manager;

	ShowInfoPopupTask(RoomUiManager manager, int what,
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
