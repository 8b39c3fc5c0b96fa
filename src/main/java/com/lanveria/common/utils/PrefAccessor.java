package com.lanveria.common.utils;

import android.content.SharedPreferences;

/**
 * One read or write against the cache preferences, run by PrefsCache under its lock.
 */
public interface PrefAccessor {
	Object applyTo(SharedPreferences prefs);
}
