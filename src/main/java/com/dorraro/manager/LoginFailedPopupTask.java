/*
 * Queued message that shows popup 133 with the String in obj and a LoginFailedPopupListener
 * carrying the failure code as action; showLoginFailure sends it for each failure it does not
 * suppress.
 */
package com.dorraro.manager;

import com.lanveria.common.AppMessage;
import com.solratro.TextPopup;
import com.dorraro.RoomActivity;

class LoginFailedPopupTask extends AppMessage {
	private final int action;
	final LoginResponseHandler owner;

	LoginFailedPopupTask(LoginResponseHandler loginResponseHandler, int what, Object obj, int action) {
		super(what, obj);
		this.owner = loginResponseHandler;
		this.action = action;
	}

	@Override
	public void onMessage(int what, Object obj) {
		String text = (String) obj;
		RoomActivity roomActivity = this.owner.activity;
		roomActivity.showPopup(133, new TextPopup(this.owner.activity, text, new LoginFailedPopupListener(this, this.action)));
	}
}
