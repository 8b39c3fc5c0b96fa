/*
 * Links the verify popup back to login. submitCode reruns loginWithBigAccount with values stored
 * on the activity, the same owner handler, and the typed key as the verify code. hideWindow
 * re-enables the login button and shows a try-again banner.
 */
package com.lanveria.login.androidmarket;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.solratro.VerifyListener;

class VerifyWindowHandler implements VerifyListener {
	final LoginResultHandler owner;
	VerifyWindowHandler(LoginResultHandler loginResultHandler) {
		super();
		this.owner = loginResultHandler;
	}
	@Override
	public void submitCode(String key) {
		owner.loginActivity.loginController.loginWithBigAccount(owner.loginActivity.userId, owner.loginActivity.accessToken, owner.loginActivity.nickname,
				owner.loginActivity.profileImageUrl, owner, key);		
	}
	@Override
	public void hideWindow() {
		this.owner.loginActivity.setKakaoButtonEnabled(true);
		LanveriaApp.getInstance().showBanner(owner.loginActivity.getString(R.string.try_again));		
	}
	
}
