/*
 * Maps every outcome of a ServiceCallback to navigation on the activity. Most outcomes switch the
 * activity to tab 0. saveItem instead shows a network error banner and logs it, and load calls the
 * activity's back method.
 */
package com.lanveria.entity.huodong;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;

class ActivityNetErrorListener implements ServiceCallback {

	final ManyGameHuoDongActivity activity;
	ActivityNetErrorListener(ManyGameHuoDongActivity activity) {
		this.activity = activity;
	}
	@Override
	public void remove2(String message) {
		this.activity.selectTab(0);
		
	}

	@Override
	public void saveItem(String message) {
		// Only saveItem reports a network error, and it leaves the current tab unchanged.
		LanveriaApp.getInstance().showBanner(this.activity.getString(R.string.network_err));
		Logger.d(this, "onNetWorkError:" + this.activity.getString(R.string.network_err));
	}

	@Override
	public void save() {
		this.activity.selectTab(0);
	}

	@Override
	public void onFailure(int code, String message) {
		this.activity.selectTab(0);
	}

	@Override
	public void reset() {
		this.activity.selectTab(0);
	}

	@Override
	public void load(String message) {
		this.activity.back();
	}

}
