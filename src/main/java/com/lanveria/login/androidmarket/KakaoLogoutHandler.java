/*
 * Second half of the switch-account flow: after the Kakao logout succeeds, it starts a fresh login
 * with the activity's shared login handler; on failure it only re-enables the switch-account
 * button so the user can try again.
 */
package com.lanveria.login.androidmarket;

import android.content.Context;

import com.kakao.api.KakaoResponseHandler;

import org.json.JSONObject;

class KakaoLogoutHandler extends KakaoResponseHandler {

	final KakaoButtonListener parent;

	KakaoLogoutHandler(KakaoButtonListener el, Context marketingAd) {
		super(marketingAd);
		parent = el;
	}

	@Override
	protected void onComplete(int m, int n, JSONObject response) {
		parent.activity.kakao.login(parent.activity, parent.activity.loginResponseHandler);
	}

	@Override
	protected void onError(int status, int errType, JSONObject jsonObj) {
		parent.activity.switchAccountButton.setEnabled(true);
	}

}
