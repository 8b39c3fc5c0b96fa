/*
 * Positive button of the not-supported dialog; it finishes the login activity and ignores the
 * dialog and button index.
 */
package com.lanveria.login.androidmarket;

import android.content.DialogInterface;

class QuitClickListener implements DialogInterface.OnClickListener {

	final LoginAndroidMarketActivity activity;

	QuitClickListener(LoginAndroidMarketActivity act) {
		activity = act;
	}

	@Override
	public void onClick(DialogInterface marketingAd, int region) {
		activity.finish();
	}

}
