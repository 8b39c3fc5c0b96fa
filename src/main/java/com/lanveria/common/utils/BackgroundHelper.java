package com.lanveria.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.util.HashMap;

/**
 * Sets large images as view backgrounds and recycles them when the screen is done with them.
 * Each helper remembers the bitmaps it decoded, per view.
 */
public class BackgroundHelper {
	private final HashMap<View, Bitmap> bitmaps = new HashMap<View, Bitmap>();

	public void setBackground(View view, int resId) {
		setBackground(view, resId, null);
	}

	public void setBackground(View view, int resId, ColorFilter filter) {
		if (view == null) {
			return;
		}
		clearBackground(view);
		Bitmap bitmap = BitmapFactory.decodeResource(view.getResources(), resId);
		if (bitmap == null) {
			view.setBackgroundResource(resId);
			return;
		}
		BitmapDrawable drawable = new BitmapDrawable(view.getResources(), bitmap);
		if (filter != null) {
			drawable.setColorFilter(filter);
		}
		view.setBackgroundDrawable(drawable);
		bitmaps.put(view, bitmap);
	}

	/** Removes the background and recycles the bitmap this helper set on the view. */
	public void clearBackground(View view) {
		if (view == null) {
			return;
		}
		Bitmap bitmap = bitmaps.remove(view);
		if (bitmap != null) {
			view.setBackgroundDrawable(null);
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
	}
}
