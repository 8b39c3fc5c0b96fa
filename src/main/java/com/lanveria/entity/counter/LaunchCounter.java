package com.lanveria.entity.counter;

import android.app.Activity;

import com.lanveria.common.utils.PrefsCache;
import com.umeng.analytics.MobclickAgent;

/**
 * Counts the launches of the login screen and reports the count to analytics.
 */
public class LaunchCounter {
	private static final String KEY = "launch_count";
	private final Activity activity;

	public LaunchCounter(Activity activity) {
		this.activity = activity;
	}

	public void report() {
		int count = PrefsCache.getInt(KEY, 0) + 1;
		PrefsCache.putInt(KEY, count);
		MobclickAgent.onEvent(activity, "launch_count", String.valueOf(count));
	}
}
