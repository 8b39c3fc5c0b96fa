/*
 * Read step for PrefsCache.getBitmapSized: applyTo ignores the preferences it receives and loads
 * the key's bitmap from BitmapSdCache scaled to the stored width and height, after PrefsCache has
 * switched scope and checked freshness.
 */
package com.lanveria.common.utils;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.lanveria.common.LanveriaApp;

class SizedBitmapReader implements PrefAccessor {
	private final String key;
	private final int width;
	private final int height;

	SizedBitmapReader(String key, int width, int height) {
		this.key = key;
		this.width = width;
		this.height = height;
	}

	@Override
	public Object applyTo(SharedPreferences prefs) {
		return loadSizedBitmap(prefs);
	}

	public Bitmap loadSizedBitmap(SharedPreferences prefs) {
		return com.lanveria.common.BitmapSdCache.loadScaledBitmap(
				LanveriaApp.getInstance(), key, width, height);
	}
}
