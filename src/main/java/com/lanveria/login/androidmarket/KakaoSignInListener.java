/*
 * Kakao button handler: with stored tokens it fetches the local user directly; otherwise it logs
 * in first, and KakaoLoginHandler then fetches the user.
 */
package com.lanveria.login.androidmarket;

import android.view.View;

class KakaoSignInListener implements View.OnClickListener {

	final LoginAndroidMarketActivity activity;

	KakaoSignInListener(LoginAndroidMarketActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// 直接登录游戏
		if (activity.kakao.hasTokens()) {
			activity.requestKakaoUser();
			return;
		}
		activity.kakao.login(activity, activity.loginResponseHandler);
	}

}
