/*
 * PrefAccessor that writes one long under its key and commits synchronously; applyTo returns true
 * only when the write reached storage.
 */
package com.lanveria.common.utils;

import android.content.SharedPreferences;

class LongPrefSaver implements PrefAccessor {
    private final String key;
    private final long value;

    LongPrefSaver(String key, long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object applyTo(SharedPreferences prefs) {
        return commitLong(prefs);
    }

    public Boolean commitLong(SharedPreferences prefs) {
        return prefs.edit().putLong(this.key, this.value).commit();
    }
}
