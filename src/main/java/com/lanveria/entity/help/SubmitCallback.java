package com.lanveria.entity.help;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;

/**
 * After sending a question: on success the input and the picked photo are cleared and the history
 * tab opens; in every case the submit button works again.
 */
class SubmitCallback implements ServiceCallback {
	final SupportActivity activity;

	SubmitCallback(SupportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void reset() {
		activity.inputEdit.setText("");
		activity.recycleImage();
		activity.hasPhoto = 0;
		activity.switchPage(2, 1);
		activity.simitInfoButton.setEnabled(true);
	}

	private void failed() {
		activity.showToast(LanveriaApp.getInstance().getString(R.string.net_error_text), 0);
		activity.simitInfoButton.setEnabled(true);
	}

	@Override
	public void load(String key) {
		failed();
	}

	@Override
	public void save() {
		failed();
	}

	@Override
	public void saveItem(String key) {
		failed();
	}

	@Override
	public void remove2(String key) {
		failed();
	}

	@Override
	public void onFailure(int status, String message) {
		failed();
	}
}
