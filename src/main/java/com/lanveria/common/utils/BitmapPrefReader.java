/*
 * PrefAccessor that ignores the preferences passed in and loads the bitmap saved under its key
 * from BitmapSdCache, using the application instance as the context.
 */
package com.lanveria.common.utils;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.lanveria.common.BitmapSdCache;
import com.lanveria.common.LanveriaApp;

class BitmapPrefReader implements PrefAccessor {
    private final String key;

    BitmapPrefReader(String key) {
        this.key = key;
    }

    @Override
    public Object applyTo(SharedPreferences prefs) {
        return loadBitmap(prefs);
    }

    public Bitmap loadBitmap(SharedPreferences prefs) {
        return BitmapSdCache.loadBitmap(LanveriaApp.getInstance(), this.key);
    }
}
