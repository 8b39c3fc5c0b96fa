package com.dorraro.manager;

import com.lanveria.common.DialogResultListener;

/**
 * Calls back() on the room activity only when the dialog reports button 0.
 */
class BackConfirmListener implements DialogResultListener {

	final PopupMessageTask popupManager;

	BackConfirmListener(PopupMessageTask paramPopupManager) {
		this.popupManager = paramPopupManager;
	}

	@Override
	public void onResult(int i, int mId) {
		if (mId == 0)
			this.popupManager.manager.roomActivity.back();
	}
}
