/*
 * Deferred source of a bitmap scaled to a requested width and height: getValue calls
 * PrefsCache.getBitmapLazy, which returns null when the key is stale.
 */
package com.lanveria.common.utils;

import android.graphics.Bitmap;

class SizedBitmapLoader implements ImageSource {
	private final String key;
	private final int sizedWidth;
	private final int sizedHeight;

	SizedBitmapLoader(String key, int width, int height) {
		this.key = key;
		this.sizedWidth = width;
		this.sizedHeight = height;
	}

	public Bitmap loadSizedBitmap() {
		return PrefsCache.getBitmapLazy(key, sizedWidth, sizedHeight);
	}

	@Override
	public Object getValue() {
		return loadSizedBitmap();
	}
}
