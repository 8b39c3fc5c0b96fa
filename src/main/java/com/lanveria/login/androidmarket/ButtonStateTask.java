/*
 * Message that carries a fixed enabled flag for the Kakao sign-in button; setKakaoButtonEnabled
 * sends it with id 345, and onMessage applies the flag and ignores its own arguments.
 */
package com.lanveria.login.androidmarket;

import com.lanveria.common.AppMessage;

class ButtonStateTask extends AppMessage {

	final LoginAndroidMarketActivity activity;
	private final boolean enabled;

	ButtonStateTask(LoginAndroidMarketActivity act, int id, Object data, boolean b) {
		super(id, data);
		activity = act;
		enabled = b;
	}

	@Override
	public void onMessage(int totalMarket, Object extraMarket) {
		activity.kakaoButton.setEnabled(enabled);
	}

}
