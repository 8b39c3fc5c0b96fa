package com.lanveria.common.utils;

import android.content.SharedPreferences;

/**
 * Writes one string with commit(), which writes synchronously and returns whether the write
 * succeeded.
 */
class StringPrefSaver implements PrefAccessor {
    private final String key;
    private final String value;

    StringPrefSaver(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object applyTo(SharedPreferences prefs) {
        return commitString(prefs);
    }

    public Boolean commitString(SharedPreferences prefs) {
        return prefs.edit().putString(this.key, this.value).commit();
    }
}
