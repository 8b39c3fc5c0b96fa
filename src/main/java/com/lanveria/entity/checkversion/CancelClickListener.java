package com.lanveria.entity.checkversion;

import android.view.View;

/**
 * "Keep downloading" in the exit dialog: closes the dialog only.
 */
class CancelClickListener implements View.OnClickListener {
	final CheckVersionExitDialog dialog;

	CancelClickListener(CheckVersionExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
