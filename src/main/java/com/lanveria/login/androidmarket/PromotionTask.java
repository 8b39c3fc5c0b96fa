/*
 * Background task started from onCreate when the launch intent carries non-empty actid, appid and
 * toappid; it passes them to PromoApi.checkPromoAward, and neither completion nor cancellation
 * reports anything back.
 */
package com.lanveria.login.androidmarket;

import com.lanveria.common.BackgroundTask;
import com.lanveria.entity.huodong.PromoApi;

class PromotionTask extends BackgroundTask {

	final LoginAndroidMarketActivity activity;
	private final String actId;
	private final String appId;
	private final String toAppId;

	PromotionTask(LoginAndroidMarketActivity act, String mActId, String mAppId, String mToappId) {
		activity = act;
		actId = mActId;
		appId = mAppId;
		toAppId = mToappId;
	}

	@Override
	public void doInBackground() {
		PromoApi.checkPromoAward(actId, appId, toAppId);
	}

	@Override
	public void onPostExecute() {
	}

	@Override
	public void onCancelled() {
	}

}
