/*
 * PrefAccessor that reads one long preference, returning the constructor's default when the key is
 * absent; applyTo returns the value boxed as Object.
 */
package com.lanveria.common.utils;

import android.content.SharedPreferences;

class LongPrefReader implements PrefAccessor {
    private final long defaultValue;
    private final String key;

    LongPrefReader(String key, long defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object applyTo(SharedPreferences prefs) {
        return readLong(prefs);
    }

    public Long readLong(SharedPreferences prefs) {
        return prefs.getLong(this.key, this.defaultValue);
    }
}
