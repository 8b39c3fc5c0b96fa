/*
 * Click handler that initViews attaches to the settings button; it opens SetActivity on top of the
 * login screen without finishing it.
 */
package com.lanveria.login.androidmarket;

import android.content.Intent;
import android.view.View;

import com.lanveria.entity.set.SetActivity;

class SettingsClickListener implements View.OnClickListener {

	final LoginAndroidMarketActivity activity;

	SettingsClickListener(LoginAndroidMarketActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		Intent settingIntent = new Intent(activity, SetActivity.class);
		activity.startActivity(settingIntent);
	}

}
