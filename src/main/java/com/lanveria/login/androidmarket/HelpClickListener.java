/*
 * Click handler that initViews attaches to the help button; it opens HelpActivity from the login
 * screen without finishing the login activity.
 */
package com.lanveria.login.androidmarket;

import android.content.Intent;
import android.view.View;

import com.lanveria.entity.help.HelpActivity;

class HelpClickListener implements View.OnClickListener {

	final LoginAndroidMarketActivity activity;

	HelpClickListener(LoginAndroidMarketActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		Intent helpIntent = new Intent(activity, HelpActivity.class);
		activity.startActivity(helpIntent);
	}

}
