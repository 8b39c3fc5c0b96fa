package com.dorraro.manager;

import com.lanveria.common.DialogResultListener;

/**
 * Calls back() on the room activity only when the dialog reports button 0.
 */
class PopupBackListener implements DialogResultListener {

	final PopupMessageTask popupTask;

	PopupBackListener(PopupMessageTask paramPopupMessageTask) {
		this.popupTask = paramPopupMessageTask;
	}

	@Override
	public void onResult(int i, int mId) {
		if (mId == 0)
			this.popupTask.manager.roomActivity.back();
	}
}
