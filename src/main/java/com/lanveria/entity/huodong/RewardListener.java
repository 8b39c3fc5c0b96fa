/*
 * Reacts to the result of a reward request made through huodongManager. On reset, the manager's
 * flags choose one of three paths, checked in this order: the store flag opens a confirm popup
 * that leads to the shop, the integral flag opens a form whose fields go to submitIntegral, and
 * otherwise the reward is shown, credited and the reward button updated. All other handled
 * outcomes show the same failure alert, and load does nothing.
 */
package com.lanveria.entity.huodong;

import android.view.View;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.Logger;
import com.lanveria.message.MessageCenter;
import com.solratro.AlertPopup;
import com.solratro.ConfirmPopupWindow;
import com.solratro.IntegralChangePopup;
import com.solratro.RewardPopup;

class RewardListener implements ServiceCallback {

	final ManyGameHuoDongActivity activity;

	RewardListener(ManyGameHuoDongActivity aty) {
		this.activity = aty;
	}

	@Override
	public void onFailure(int code, String message) {
		this.activity.showPopup(1, new AlertPopup(this.activity, this.activity.getString(R.string.huodong_getrewardfail), null));
	}

	@Override
	public void reset() {
		// The store flag is checked first, so when both flags are 1 only the store popup appears.
		if (this.activity.huodongManager.getStoreFlag() == 1) {
			// Concatenating with an empty string makes a null message show as the text "null".
			this.activity.showPopup(688, new ConfirmPopupWindow(this.activity, ""+this.activity.huodongManager.getRewardMessage(), new RewardStoreCallback(this)));
		}else if(this.activity.huodongManager.getIntegralFlag() == 1){
			this.activity.showPopup(1234, new IntegralChangePopup(this.activity,
					new RewardSubmitCallback(this)));
		}else{
			// The reward popup is skipped for a null or empty message, but the money is still
			// credited below.
			if (this.activity.huodongManager.getRewardMessage() != null && !"".equals(this.activity.huodongManager.getRewardMessage())) {
				this.activity.showPopup(2, new RewardPopup(this.activity, this.activity.huodongManager.getRewardMessage(), this.activity.huodongManager.getRewardIcon(), null));
			}
			long m = MessageCenter.getInstance().getMmoney();
			long rewardm = this.activity.huodongManager.getRewardMoney();
			// The balance is credited only when both values are non-negative; for example, 100 and
			// 20 give 120, while a stored balance of -1 is left unchanged.
			if (m >= 0 && rewardm >= 0) {
				MessageCenter.getInstance().setMmoney(m + rewardm);
			}
			
			Logger.d(this, "huodongManager.getIscangetreward():" + this.activity.huodongManager.getRewardState());
			this.activity.rewardButton.setVisibility(View.VISIBLE);
			// State 0 leaves the button visible but disabled and gray, state 2 hides it, and state
			// 1 enables it in green.
			if (this.activity.huodongManager.getRewardState() == 0) {
				this.activity.rewardButton.setEnabled(false);
				this.activity.rewardButton.setBackgroundResource(R.drawable.gray_button_9);
			} else if(this.activity.huodongManager.getRewardState() == 2){
				this.activity.rewardButton.setVisibility(View.GONE);
			}else if (this.activity.huodongManager.getRewardState() == 1) {
				this.activity.rewardButton.setVisibility(View.VISIBLE);
				this.activity.rewardButton.setEnabled(true);
				this.activity.rewardButton.setBackgroundResource(R.drawable.green_button_9);
	    	}
		}
	}

	@Override
	public void remove2(String message) {
		this.activity.showPopup(1, new AlertPopup(this.activity, this.activity.getString(R.string.huodong_getrewardfail), null));
	}

	@Override
	public void save() {
		this.activity.showPopup(1, new AlertPopup(this.activity, this.activity.getString(R.string.huodong_getrewardfail), null));
	}

	@Override
	public void saveItem(String message) {
		this.activity.showPopup(1, new AlertPopup(this.activity, this.activity.getString(R.string.huodong_getrewardfail), null));
	}

	@Override
	public void load(String message) {
	}



}
