/*
 * Handles the join tap: after the fast-click guard it checks funds against the combined fees, then
 * either sends the sit-down request for the popup's seat or shows the tips text.
 */
package com.solratro;

import android.view.View;

import com.lanveria.common.AccountUtil;
import com.lanveria.message.MessageCenter;
import com.dorraro.RoomActivity;
import com.dorraro.message.ChatController;
import com.dorraro.message.MatchManager;

class JoinClickListener implements View.OnClickListener {
	final BuyChipWindow owner;

	JoinClickListener(BuyChipWindow owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (!AccountUtil.isFastClick()) {
			MatchManager manager = MatchManager.getInstance();
			long fee = manager.getEntranceFee() + manager.getServiceFee();
			// Money must exceed the fee strictly: with entrance 1000 and service 100, a balance of
			// exactly 1100 shows the tips instead of sitting down.
			if (MessageCenter.getInstance().getMmoney() > fee) {
				((RoomActivity) owner.getActivity()).getSocket()
						.sendSitDown(owner.seatIndex, fee, 0);
				ChatController.getInstance().setSeat(owner.seatIndex);
				ChatController.getInstance().setMode(2);
				owner.close();
			} else {
				owner.tips.setVisibility(View.VISIBLE);
			}
		}
	}
}
