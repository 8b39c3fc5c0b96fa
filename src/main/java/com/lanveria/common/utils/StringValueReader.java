/*
 * Read step for PrefsCache.getStringCached: applyTo returns the key's string from the given
 * preferences, or the default when the key is absent.
 */
package com.lanveria.common.utils;

import android.content.SharedPreferences;

class StringValueReader implements PrefAccessor {
	private final String key;
	private final String defaultValue;

	StringValueReader(String key, String defaultValue) {
		this.key = key;
		this.defaultValue = defaultValue;
	}

	public String readString(SharedPreferences prefs) {
		return prefs.getString(key, defaultValue);
	}

	@Override
	public Object applyTo(SharedPreferences prefs) {
		return readString(prefs);
	}

}
