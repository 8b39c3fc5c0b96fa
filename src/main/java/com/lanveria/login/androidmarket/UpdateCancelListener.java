/*
 * Cancel button of the non-cancelable update dialog: with exit mode 1 it shows an update banner
 * and closes the login screen; any other mode closes only the dialog and leaves the login screen
 * usable.
 */
package com.lanveria.login.androidmarket;

import android.content.DialogInterface;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;

class UpdateCancelListener implements DialogInterface.OnClickListener {

	final LoginAndroidMarketActivity activity;
	private final int exitMode;

	UpdateCancelListener(LoginAndroidMarketActivity act, int mode) {
		activity = act;
		exitMode = mode;
	}

	@Override
	public void onClick(DialogInterface marketingAd, int region) {
		com.umeng.analytics.b.g(activity, "btn_update_cancel", "更新取消");
		if (exitMode == 1) {
			LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.update_notify2));
			activity.finish();
		}
	}

}
