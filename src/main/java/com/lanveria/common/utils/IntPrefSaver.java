/*
 * PrefAccessor that writes one int under its key and commits synchronously; applyTo returns true
 * only when the write reached storage.
 */
package com.lanveria.common.utils;

import android.content.SharedPreferences;

class IntPrefSaver implements PrefAccessor {
    private final String key;
    private final int value;

    IntPrefSaver(String key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object applyTo(SharedPreferences prefs) {
        return commitInt(prefs);
    }

    public Boolean commitInt(SharedPreferences prefs) {
        return prefs.edit().putInt(this.key, this.value).commit();
    }
}
