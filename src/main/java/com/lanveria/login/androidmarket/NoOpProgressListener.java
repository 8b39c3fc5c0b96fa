/*
 * Listener for the popup that LoginResultHandler.save opens; onResult ignores every dialog id and
 * result, and owner is only stored.
 */
package com.lanveria.login.androidmarket;

import com.lanveria.common.DialogResultListener;

class NoOpProgressListener implements DialogResultListener {
	final LoginResultHandler owner;
	
	@Override
	public void onResult(int dialogId, int result) {
	}

	NoOpProgressListener(LoginResultHandler loginResultHandler) {
		super();
		this.owner = loginResultHandler;
	}
}
