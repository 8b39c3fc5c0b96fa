/*
 * Opens the feedback screen from the help screen's consult button, then finishes the help screen
 * so it no longer sits on the back stack.
 */
package com.lanveria.entity.help;

import android.content.Intent;
import android.view.View;

/**
 * 幫助中心進入意見反饋按屏監聽
 */
class HelpOpenSupportListener implements View.OnClickListener {

	final HelpActivity helpActivity;

	HelpOpenSupportListener(HelpActivity helpActivity) {
		this.helpActivity = helpActivity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(helpActivity, SupportActivity.class);
		helpActivity.startActivity(i);
		helpActivity.finish();
	}
}
