/*
 * Callback for the PHP login started after a successful sign-in. reset disables the login button
 * and opens the hall. Every other outcome re-enables the button, and remove2 and saveItem show the
 * server message in debug mode and a localized text otherwise.
 */
package com.lanveria.login.androidmarket;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;

class LoginFallbackListener implements ServiceCallback {
	final LoginAndroidMarketActivity loginActivity;
	LoginFallbackListener(LoginAndroidMarketActivity activity) {
		super();
		this.loginActivity = activity;
	}

	@Override
	public void onFailure(int errorCode, String msg) {
		loginActivity.setKakaoButtonEnabled(true);
	}

	@Override
	public void reset() {
		loginActivity.setKakaoButtonEnabled(false);
		loginActivity.openHall();
	}

	@Override
	public void remove2(String msg) {
		loginActivity.setKakaoButtonEnabled(true);
		// Raw server text appears only in debug mode; otherwise users see the generic
		// login-failure string.
		if (LanveriaApp.getInstance().isDebugMode())
			LanveriaApp.getInstance().showBanner(msg);
		else
			LanveriaApp.getInstance().showBanner(loginActivity.getString(R.string.login_fail));
	}

	@Override
	public void save() {
		loginActivity.setKakaoButtonEnabled(true);
		LanveriaApp.getInstance().showBanner(loginActivity.getString(R.string.fail));
	}

	@Override
	public void saveItem(String msg) {
		loginActivity.setKakaoButtonEnabled(true);
		if (LanveriaApp.getInstance().isDebugMode())
			LanveriaApp.getInstance().showBanner(msg);
		else
			LanveriaApp.getInstance().showBanner(loginActivity.getString(R.string.net_error));
	}

	@Override
	public void load(String msg) {
		loginActivity.setKakaoButtonEnabled(true);
	}	
}
