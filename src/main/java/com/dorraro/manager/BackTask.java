/*
 * Queued message whose handling sends the owning handler's room activity back; what and obj go
 * unchanged to AppMessage.
 */
package com.dorraro.manager;

import com.lanveria.common.AppMessage;

class BackTask extends AppMessage {
	final LoginResponseHandler owner;

	BackTask(LoginResponseHandler loginResponseHandler, int what, Object obj) {
		super(what, obj);
		this.owner = loginResponseHandler;
	}

	@Override
	public void onMessage(int what, Object obj) {
		this.owner.activity.back();
	}
}
