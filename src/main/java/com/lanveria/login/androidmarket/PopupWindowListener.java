/*
 * Listener that LoginCallback attaches to its VerifyPopup on a 2001 failure; when the popup window
 * is hidden, it re-enables the Kakao button and shows a try-again banner so the user can sign in
 * again.
 */
package com.lanveria.login.androidmarket;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.message.MessageCenter;
import com.solratro.VerifyListener;

class PopupWindowListener implements VerifyListener {

	final LoginCallback callback;

	PopupWindowListener(LoginCallback cb) {
		callback = cb;
	}

	/** 提交验证 */
	@Override
	public void submitCode(String code) {
		MessageCenter.getInstance().getSitemid();
		MessageCenter.getInstance().getMnick();
	}

	@Override
	public void hideWindow() {
		callback.activity.setKakaoButtonEnabled(true);
		LanveriaApp.getInstance().showBanner(callback.activity.getString(R.string.try_again));
	}
}
