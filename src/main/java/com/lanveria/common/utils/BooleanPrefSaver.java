/*
 * PrefAccessor that writes one boolean under its key and commits synchronously; applyTo returns
 * commit's result, true only when the write reached storage.
 */
package com.lanveria.common.utils;

import android.content.SharedPreferences;

class BooleanPrefSaver implements PrefAccessor {
    private final String key;
    private final boolean value;

    BooleanPrefSaver(String key, boolean value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object applyTo(SharedPreferences prefs) {
        return commitBoolean(prefs);
    }

    public Boolean commitBoolean(SharedPreferences prefs) {
        return prefs.edit().putBoolean(this.key, this.value).commit();
    }
}
