package com.lanveria.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanveria.common.LanveriaApp;

/**
 * Bitmap decoding and cropping helpers.
 */
public class BitmapUtils {
	/** The largest power of two that keeps the decoded image at least width x height. */
	public static int calculateInSampleSize(BitmapFactory.Options options, int width, int height) {
		int sample = 1;
		if (width <= 0 || height <= 0) {
			return sample;
		}
		while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		return sample;
	}

	/** Decodes a drawable resource sampled down and scaled to width x height. */
	public static Bitmap decodeScaled(int resId, int width, int height) {
		android.content.res.Resources res = LanveriaApp.getInstance().getResources();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);
		options.inSampleSize = calculateInSampleSize(options, width, height);
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
		if (bitmap != null && width > 0 && height > 0) {
			bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		}
		return bitmap;
	}

	/** The centred square part of the bitmap. */
	public static Bitmap cropToSquare(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int side = Math.min(w, h);
		return Bitmap.createBitmap(bitmap, (w - side) / 2, (h - side) / 2, side, side);
	}
}
