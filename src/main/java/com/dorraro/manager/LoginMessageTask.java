/*
 * Queued message that, when handled, closes popup 130, sets the RoomStateHolder's login and
 * connect states to 1, resets its retry count to zero and shows the stored Spanned message as a
 * toast.
 */
package com.dorraro.manager;

import android.text.Spanned;

import com.lanveria.common.AppMessage;
import com.lanveria.common.LanveriaApp;
import com.dorraro.RoomActivity;

class LoginMessageTask extends AppMessage {
	private final Spanned message;
	final RoomStateHolder owner;

	LoginMessageTask(RoomStateHolder roomStateHolder, int what, Object obj, Spanned message) {
		super(what, obj);
		this.owner = roomStateHolder;
		this.message = message;
	}

	@Override
	public void onMessage(int what, Object obj) {
		RoomActivity roomActivity = owner.activity;
		roomActivity.closePopup(130);
		owner.loginState = 1;
		owner.connectState = 1;
		owner.retryCount = 0;
		LanveriaApp.getInstance().showToast(message);
	}
}
