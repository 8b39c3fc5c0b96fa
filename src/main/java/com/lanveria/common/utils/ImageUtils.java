package com.lanveria.common.utils;

import android.graphics.Bitmap;

/**
 * Avatar image helpers.
 */
public class ImageUtils {
	/** The centred square part of the bitmap, for round or square avatar frames. */
	public static Bitmap cropToSquare(Bitmap bitmap) {
		return BitmapUtils.cropToSquare(bitmap);
	}
}
