/*
 * PrefAccessor that reads one boolean preference, returning the constructor's default when the key
 * is absent; applyTo returns the boxed result as an Object.
 */
package com.lanveria.common.utils;

import android.content.SharedPreferences;

class BooleanPrefReader implements PrefAccessor {
    private final boolean defaultValue;
    private final String key;

    BooleanPrefReader(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object applyTo(SharedPreferences prefs) {
        return readBoolean(prefs);
    }

    public Boolean readBoolean(SharedPreferences prefs) {
        return prefs.getBoolean(this.key, this.defaultValue);
    }
}
