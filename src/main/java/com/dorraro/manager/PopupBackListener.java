/*
 * Calls back() on the room activity only for dialog result 0; any other result does nothing.
 */
package com.dorraro.manager;

import com.lanveria.common.DialogResultListener;

class PopupBackListener implements DialogResultListener {

	final PopupMessageTask popupTask;

	PopupBackListener(PopupMessageTask popupTask) {
		this.popupTask = popupTask;
	}

	@Override
	public void onResult(int id, int result) {
		if (result == 0)
			this.popupTask.manager.roomActivity.back();
	}
}
