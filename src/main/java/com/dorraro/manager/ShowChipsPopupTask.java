/*
 * Shows popup 102, a BuyChipPopup bounded by the chat controller's minimum and maximum buy-in. It
 * is given the user's money from MessageCenter and the manager's buyChipCallback. All these values
 * are read when the task runs, not when it is created.
 */
package com.dorraro.manager;

import com.lanveria.common.AppMessage;
import com.lanveria.message.MessageCenter;
import com.solratro.BuyChipPopup;
import com.dorraro.message.ChatController;

class ShowChipsPopupTask extends AppMessage {
	final RoomResultManager manager;

	ShowChipsPopupTask(RoomResultManager manager,
			int what, Object obj) {
		super(what, obj);
		this.manager = manager;
	}

	@Override
	public void onMessage(int what, Object message) {
		this.manager.roomActivity.showPopup(
				102,
				new BuyChipPopup(this.manager.roomActivity,
						ChatController.getInstance().getMinBuyIn(), ChatController
								.getInstance().getMaxBuyIn(), MessageCenter
								.getInstance().getMmoney(), this.manager.buyChipCallback));
	}
}
