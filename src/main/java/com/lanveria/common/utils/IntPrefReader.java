/*
 * PrefAccessor that reads one int preference, returning the constructor's default when the key is
 * absent; applyTo returns the value boxed.
 */
package com.lanveria.common.utils;

import android.content.SharedPreferences;

class IntPrefReader implements PrefAccessor {
    private final int defaultValue;
    private final String key;

    IntPrefReader(String key, int defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object applyTo(SharedPreferences prefs) {
        return readInt(prefs);
    }

    public Integer readInt(SharedPreferences prefs) {
        return prefs.getInt(this.key, this.defaultValue);
    }
}
