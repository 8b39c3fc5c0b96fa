/*
 * Listener passed to the ToastPopup in LoginCallback.save; its onResult does nothing with either
 * value.
 */
package com.lanveria.login.androidmarket;

import com.lanveria.common.DialogResultListener;

class ProgressListener implements DialogResultListener {

	final LoginCallback callback;

	ProgressListener(LoginCallback obj) {
		callback = obj;
	}

	@Override
	public void onResult(int progress, int max) {
	}

}
