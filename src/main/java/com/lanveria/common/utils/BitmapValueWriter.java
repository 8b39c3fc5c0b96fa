/*
 * Write step for PrefsCache.putBitmap: applyTo ignores the preferences it is given, hands the key
 * and bitmap to BitmapSdCache and returns its success flag as the write result.
 */
package com.lanveria.common.utils;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.lanveria.common.LanveriaApp;

class BitmapValueWriter implements PrefAccessor {
	private final String key;
	private final Bitmap bitmap;

	BitmapValueWriter(String key, Bitmap bitmap) {
		this.key = key;
		this.bitmap = bitmap;
	}

	@Override
	public Object applyTo(SharedPreferences prefs) {
		return saveBitmap(prefs);
	}

	public Boolean saveBitmap(SharedPreferences prefs) {
		return com.lanveria.common.BitmapSdCache.cacheBitmap(
				LanveriaApp.getInstance(), key, bitmap);
	}
}
