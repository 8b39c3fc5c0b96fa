package com.lanveria.entity.checkversion;

import android.view.View;

/**
 * "Exit" in the exit dialog: closes the dialog and the updater; the download goes on in its threads.
 */
class OkClickListener implements View.OnClickListener {
	final CheckVersionExitDialog dialog;

	OkClickListener(CheckVersionExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		dialog.activity.finish();
	}
}
