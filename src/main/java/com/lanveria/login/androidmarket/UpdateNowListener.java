/*
 * Update button of the update dialog: it opens url with a VIEW intent and then finishes the login
 * screen. A null or empty url does nothing beyond closing the dialog, so the login screen stays
 * open.
 */
package com.lanveria.login.androidmarket;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UpdateNowListener implements DialogInterface.OnClickListener {

	private final String url;
	final LoginAndroidMarketActivity activity;

	UpdateNowListener(LoginAndroidMarketActivity act, String url) {
		activity = act;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface marketingAd, int region) {
		com.umeng.analytics.b.g(activity, "btn_update_now", "立即更新");
		if (url == null || url.equals("")) {
			return;
		}
		// 立即更新
		Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
		activity.startActivity(viewIntent);
		activity.finish();
	}

}
