/*
 * Queued message whose handling dismisses the owning handler's room activity; processLoginFailed
 * and processSngLoginSuccess send it with what 122.
 */
package com.dorraro.manager;

import com.lanveria.common.AppMessage;

class DismissActivityTask extends AppMessage {
	final LoginResponseHandler owner;

	DismissActivityTask(LoginResponseHandler loginResponseHandler, int what, Object obj) {
		super(what, obj);
		this.owner = loginResponseHandler;
	}

	@Override
	public void onMessage(int what, Object obj) {
		this.owner.activity.dismiss();
	}
}
