/*
 * Starts one lottery draw per tap by disabling the button, then stopping, resetting and restarting
 * the wheel and clearing the stored result. It then sends a request whose LotterySpinCallback
 * re-enables the button according to the returned status.
 */
package com.solratro;

import android.view.View;

import com.lanveria.message.MessageCenter;

class LotterySpinClickListener implements View.OnClickListener {

	final LotteryPopup popup;
	LotterySpinClickListener(LotteryPopup navigation) {
		popup = navigation;
	}

	@Override
	public void onClick(View v) {

		popup.spinButton.setEnabled(false);
		popup.wheelView.stopSpin();
		popup.wheelView.resetSpin();
		popup.wheelView.startSpin();
		MessageCenter.getInstance().lotteryResult = null;

		popup.rewardRequester.requestLottery(new LotterySpinCallback(popup), popup.actionName, popup.rewardType,
				popup.rewardCount);

	}

}
