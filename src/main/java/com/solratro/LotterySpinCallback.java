/*
 * Receives the outcome of a lottery request made by LotterySpinClickListener and updates the
 * popup. reset stores the requester's result in MessageCenter, or stops the wheel with a "no
 * reward" toast when no result came back. It then shows the spin button and sets both its enabled
 * state and the shared lotteryEnabled flag from the lottery status. saveItem stops the wheel and
 * opens a text popup whose listener leads to the hall, and the remaining callbacks stop the wheel
 * and toast the same string.
 */
package com.solratro;

import android.view.View;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.message.MessageCenter;

class LotterySpinCallback implements ServiceCallback {
	final LotteryPopup popup;

	LotterySpinCallback(LotteryPopup navigation) {
		popup = navigation;
	}

	@Override
	public void saveItem(String result) {
		// wheelView is null once the Back key has closed the popup, which is why every callback
		// checks it.
		if (this.popup.wheelView != null)
			this.popup.wheelView.stopSpin();
		this.popup.activity.showPopup(68945, new TextPopup(this.popup.activity, this.popup.activity.getString(R.string.noreward), new HallNavigationListener(this)));
	}

	@Override
	public void onFailure(int errorCode, String errorMessage) {
		if (this.popup.wheelView != null) {
			this.popup.wheelView.stopSpin();
			LanveriaApp.getInstance().showToast(this.popup.activity.getString(R.string.noreward));
		}
	}

	@Override
	public void reset() {
		if (this.popup.rewardRequester.getLotteryResult() != null) {
			MessageCenter.getInstance().lotteryResult = this.popup.rewardRequester.getLotteryResult();
		} else {
			if (this.popup.wheelView != null) {
				this.popup.wheelView.stopSpin();
				LanveriaApp.getInstance().showToast(this.popup.activity.getString(R.string.noreward));
			}
		}
		this.popup.spinButton.setVisibility(View.VISIBLE);
		// A status other than 0 or 1 leaves both the flag and the button as they were, so the
		// button stays disabled from the click.
		if (this.popup.rewardRequester.getLotteryStatus() == 0) {
			MessageCenter.getInstance().lotteryEnabled = false;
			this.popup.spinButton.setEnabled(false);
		} else if (this.popup.rewardRequester.getLotteryStatus() == 1) {
			MessageCenter.getInstance().lotteryEnabled = true;
			this.popup.spinButton.setEnabled(true);
		}
	}

	@Override
	public void save() {
		if (this.popup.wheelView != null) {
			this.popup.wheelView.stopSpin();
			LanveriaApp.getInstance().showToast(this.popup.activity.getString(R.string.noreward));
		}
	}

	@Override
	public void load(String result) {
		if (this.popup.wheelView != null) {
			this.popup.wheelView.stopSpin();
			LanveriaApp.getInstance().showToast(this.popup.activity.getString(R.string.noreward));
		}
	}

	@Override
	public void remove2(String result) {
		if (this.popup.wheelView != null) {
			this.popup.wheelView.stopSpin();
			LanveriaApp.getInstance().showToast(this.popup.activity.getString(R.string.noreward));
		}
	}

}
