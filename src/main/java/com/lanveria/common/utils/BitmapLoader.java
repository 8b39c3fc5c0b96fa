/*
 * Deferred bitmap source for one key: getValue reads the bitmap through PrefsCache, which checks
 * freshness first.
 */
package com.lanveria.common.utils;

import android.graphics.Bitmap;

class BitmapLoader implements ImageSource {
	private final String key;

	BitmapLoader(String key) {
		this.key = key;
	}

	public Bitmap loadBitmap() {
		return PrefsCache.getBitmapCached(key);
	}

	@Override
	public Object getValue() {
		return loadBitmap();
	}
}
