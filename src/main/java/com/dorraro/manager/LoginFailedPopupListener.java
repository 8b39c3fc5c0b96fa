/*
 * Handles the result of the popup from LoginFailedPopupTask: button 0 exits to the lobby when
 * action, the failure code, is 1, and goes back otherwise.
 */
package com.dorraro.manager;

import com.lanveria.common.DialogResultListener;

class LoginFailedPopupListener implements DialogResultListener {
	private final int action;
	final LoginFailedPopupTask owner;

	LoginFailedPopupListener(LoginFailedPopupTask loginFailedPopupTask, int action) {
		this.owner = loginFailedPopupTask;
		this.action = action;
	}

	@Override
	public void onResult(int popupId, int button) {
		if (button == 0) {
			if (this.action == 1) {
				this.owner.owner.activity.exitToLobby();
			} else {
				this.owner.owner.activity.back();
			}
		}
	}
}
