/*
 * Opens the share URL captured from a row click when the user gives result 0 in the confirm popup.
 * The URL is opened with a plain VIEW intent.
 */
package com.lanveria.entity.huodong;

import android.content.Intent;
import android.net.Uri;

import com.lanveria.common.DialogResultListener;

class UrlOpenCallback implements DialogResultListener {

	final ItemClickListener clickListener;

	private final String url;

	UrlOpenCallback(ItemClickListener cl, String u) {
		super();
		this.clickListener = cl;
		this.url = u;
	}

	@Override
	public void onResult(int what, int result) {
		// A null or empty URL makes the callback do nothing, even for result 0.
		if (result == 0 && this.url != null && !this.url.equals("")) {
			Intent intent = new Intent("android.intent.action.VIEW",
					Uri.parse(this.url));
			try {
				this.clickListener.adapter.activity.startActivity(intent);
			} catch (Exception e) {
			}
		}
	}

}
