/*
 * Callback for Kakao login requests from both sign-in listeners, the logout handler and
 * onActivityResult. Each of onStart, onComplete and onError re-enables the switch-account button
 * that KakaoButtonListener disabled; success goes on to requestKakaoUser, and failure shows a
 * login-failure banner.
 */
package com.lanveria.login.androidmarket;

import android.content.Context;

import com.lanveria.common.LanveriaApp;
import com.kakao.api.KakaoResponseHandler;

import org.json.JSONObject;

class KakaoLoginHandler extends KakaoResponseHandler {

	final LoginAndroidMarketActivity activity;

	KakaoLoginHandler(LoginAndroidMarketActivity act, Context marketingAd) {
		super(marketingAd);
		activity = act;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.switchAccountButton.setEnabled(true);
	}

	@Override
	public void onComplete(int n, int requestId, JSONObject response) {
		activity.switchAccountButton.setEnabled(true);

		activity.requestKakaoUser();
	}

	@Override
	public void onError(int code, int errorCode, JSONObject errMsg) {
		LanveriaApp.getInstance().showBanner("对不起，登录失败。");
		activity.switchAccountButton.setEnabled(true);
	}

}
