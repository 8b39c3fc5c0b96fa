/*
 * Receives the Kakao local-user profile and hands it to the game's own account login. onComplete
 * fills the activity's profile fields, reads the access token from private preferences, and calls
 * loginWithBigAccount with a LoginResultHandler. onError does nothing, so a failed profile request
 * ends the flow.
 */
package com.lanveria.login.androidmarket;

import android.content.Context;
import android.content.SharedPreferences;

import com.kakao.api.KakaoResponseHandler;

import org.json.JSONObject;

class KakaoUserHandler extends KakaoResponseHandler {

	final LoginAndroidMarketActivity activity;

	KakaoUserHandler(LoginAndroidMarketActivity act, Context marketingAd) {
		super(marketingAd);
		activity = act;
	}

	@Override
	public void onComplete(int type, int n, JSONObject response) {
		// Absent keys fall back to an empty string rather than throwing.
		activity.userId = response.optString("user_id", "");
		activity.nickname = response.optString("nickname", "");
		activity.profileImageUrl = response.optString("profile_image_url", "");
		SharedPreferences preferences = activity.getSharedPreferences("boyaapoker.kakao.auth.pref.key", Context.MODE_PRIVATE);
		activity.accessToken = preferences.getString("access_token", null);
		// 进入下级
		activity.loginController.loginWithBigAccount(activity.userId, activity.accessToken, activity.nickname, activity.profileImageUrl, new LoginResultHandler(activity), null);
	}

	@Override
	public void onError(int n, int m, JSONObject err_msg) {
	}

}
