/*
 * Dialog listener that calls back() on the room activity, reached through the popup task's
 * manager, only when the result code is 0.
 */
package com.dorraro.manager;

import com.lanveria.common.DialogResultListener;

class BackConfirmListener implements DialogResultListener {

	final PopupMessageTask popupManager;

	BackConfirmListener(PopupMessageTask popupManager) {
		this.popupManager = popupManager;
	}

	@Override
	public void onResult(int id, int result) {
		if (result == 0)
			this.popupManager.manager.roomActivity.back();
	}
}
