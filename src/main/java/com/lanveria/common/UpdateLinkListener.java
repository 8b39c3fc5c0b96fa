/*
 * Opens the activity's updateUrl, when set and non-empty, with a VIEW intent aimed first at the
 * stock browser. It then finishes the activity either way.
 */
package com.lanveria.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UpdateLinkListener implements View.OnClickListener {
	final UpdateActivity activity;
	UpdateLinkListener(UpdateActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onClick(View v) {
		if (null != this.activity.updateUrl && !"".equals(this.activity.updateUrl)) {
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.activity.updateUrl));
			intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
			try {
				this.activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// When that browser component is absent, clearing the component lets the system
				// pick any handler for the URL.
				intent.setComponent(null);
				this.activity.startActivity(intent);
			}
		}
		
		this.activity.finish();
	}
}
