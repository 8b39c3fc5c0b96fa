/*
 * Holds the share result callbacks. SUCCESS and ERROR are the message codes that PostResultHandler
 * maps to these methods, which log only in debug mode.
 */
package com.lanveria.share.post;

import android.util.Log;

public class PostListener {

	public static final int SUCCESS = 1;

	public static final int ERROR = 2;

	protected void onShareSuccess() {
		if (SharePoster.DEBUG) {
			Log.d(SharePoster.TAG, "Facebook分享成功");
		}
	}

	protected void onShareFailure() {
		if (SharePoster.DEBUG) {
			Log.d(SharePoster.TAG, "Facebook分享失败");
		}
	}
}
