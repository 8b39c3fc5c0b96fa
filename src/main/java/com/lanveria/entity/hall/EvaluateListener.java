/*
 * Reacts to the rating dialog's result by sending a view intent for this package's store page.
 */
package com.lanveria.entity.hall;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.lanveria.common.DialogResultListener;

/**
 * Rating prompt: confirming opens the game's page in the store app.
 */
class EvaluateListener implements DialogResultListener {
	final HallActivity activity;

	EvaluateListener(HallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int id, int result) {
		// Only result 0 acts; any other result does nothing.
		if (result == 0) {
			// Without an app to handle the market link, the exception is swallowed and nothing
			// opens.
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + activity.getPackageName())));
			} catch (ActivityNotFoundException e) {
			}
		}
	}
}
