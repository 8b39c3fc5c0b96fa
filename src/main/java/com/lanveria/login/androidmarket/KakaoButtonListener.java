/*
 * Switch-account click handler: it disables the clicked button, then either logs out of Kakao and
 * logs in again through KakaoLogoutHandler, or logs in at once when no tokens are held.
 */
package com.lanveria.login.androidmarket;

import android.view.View;

class KakaoButtonListener implements View.OnClickListener {

	final LoginAndroidMarketActivity activity;

	KakaoButtonListener(LoginAndroidMarketActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		v.setEnabled(false);

		if (activity.kakao == null) {
			return;
		}
		if (activity.kakao.hasTokens()) {
			activity.kakao.logout(new KakaoLogoutHandler(KakaoButtonListener.this, activity.getApplicationContext()));
		} else {
			activity.kakao.login(activity, activity.loginResponseHandler);
		}
	}

}
