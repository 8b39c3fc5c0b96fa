package com.lanveria.common.utils;

import android.graphics.Bitmap;

/**
 * Argument checks used by BitmapSdCache.
 */
public class CheckUtils {
	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}

	/** A null or recycled bitmap cannot be stored. */
	public static boolean isInvalid(Bitmap bitmap) {
		return bitmap == null || bitmap.isRecycled();
	}
}
