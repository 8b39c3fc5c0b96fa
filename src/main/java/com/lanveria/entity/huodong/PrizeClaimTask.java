/*
 * Claims the award for one promo entry off the UI thread, then marks that row's button as claimed.
 * The background step passes the entry's ids and the MessageCenter mid to PromoApi.promoAwardMoney
 * and stores the returned amount. The UI step acts only when the amount is above zero.
 */
package com.lanveria.entity.huodong;

import android.widget.Button;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.LanveriaApp;
import com.lanveria.message.MessageCenter;

class PrizeClaimTask extends BackgroundTask {

	final ItemClickListener clickListener;

	/**
	 * The amount starts at 0, so the button is left unchanged unless the claim returns a positive
	 * value.
	 */
	long prizeAmount = 0;
	private final int position;
	private final Button button;

	PrizeClaimTask(ItemClickListener cl, int position, Button button) {
		super();
		this.clickListener = cl;
		this.position = position;
		this.button = button;
	}

	@Override
	public void doInBackground() {

		this.prizeAmount = PromoApi.promoAwardMoney(this.clickListener.adapter.activity.promoList
				.get(position).actId,
				this.clickListener.adapter.activity.promoList.get(position).appId,
				this.clickListener.adapter.activity.promoList
						.get(position).toAppId,
						MessageCenter.getInstance().getMid()+"");

	}

	@Override
	public void onPostExecute() {
		// For example, a returned amount of 50 shows a toast made of "$", the number 50 and the
		// currency string, then grays out and disables the button.
		if (this.prizeAmount > 0) {
			LanveriaApp.getInstance().showBurstToast(
					"$"
							+ this.prizeAmount
							+ this.clickListener.adapter.activity
									.getString(R.string.tool_pay_yxb));
			this.button.setText(this.clickListener.adapter.activity
					.getString(R.string.got_prize));
			this.button.setBackgroundResource(R.drawable.gray_button_9);
			this.button.setEnabled(false);
		}
	}

	@Override
	public void onCancelled() {
	}

}
