package com.lanveria.common.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.lanveria.common.LanveriaApp;

import java.util.HashMap;

/**
 * Decoded drawable resources, scaled to the requested size and kept by (id, width, height) until
 * recycled. A width or height of 0 or less keeps the image's own size.
 */
public class BitmapCache {
	private static final BitmapCache instance = new BitmapCache();
	private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();

	public static BitmapCache getInstance() {
		return instance;
	}

	private static Resources res() {
		return LanveriaApp.getInstance().getResources();
	}

	private Bitmap cached(String key) {
		Bitmap bitmap = cache.get(key);
		return bitmap == null || bitmap.isRecycled() ? null : bitmap;
	}

	public Bitmap getBitmap(int resId) {
		return getBitmap(resId, 0, 0);
	}

	public synchronized Bitmap getBitmap(int resId, int width, int height) {
		String key = resId + "_" + width + "_" + height;
		Bitmap bitmap = cached(key);
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(res(), resId);
			if (bitmap == null) {
				return null;
			}
			if (width > 0 && height > 0 && (bitmap.getWidth() != width || bitmap.getHeight() != height)) {
				bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
			}
			cache.put(key, bitmap);
		}
		return bitmap;
	}

	/** The scaled image turned by matrix (not cached: the matrix varies). */
	public Bitmap loadRotated(int resId, int width, int height, Matrix matrix) {
		Bitmap bitmap = getBitmap(resId, width, height);
		if (bitmap == null) {
			return null;
		}
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/** Draws a (nine-patch) drawable stretched to width x height. */
	public synchronized Bitmap getStretchedBitmap(int resId, int width, int height) {
		String key = "9_" + resId + "_" + width + "_" + height;
		Bitmap bitmap = cached(key);
		if (bitmap == null) {
			bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
			Drawable drawable = res().getDrawable(resId);
			drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
			drawable.draw(new Canvas(bitmap));
			cache.put(key, bitmap);
		}
		return bitmap;
	}

	/**
	 * A background of width x height with text centred on it; ',' in text starts a new line.
	 * With cache set the result is kept under key. paint may be null (white text).
	 */
	public synchronized Bitmap createTextBitmap(boolean cache, int bgResId, int key, int width, int height,
			String text, Paint paint) {
		String cacheKey = "text_" + key;
		Bitmap bitmap = cache ? cached(cacheKey) : null;
		if (bitmap != null) {
			return bitmap;
		}
		bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Drawable background = res().getDrawable(bgResId);
		background.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
		background.draw(canvas);
		if (paint == null) {
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(0xFFFFFFFF);
		}
		String[] lines = text == null ? new String[0] : text.split(",");
		if (lines.length > 0) {
			paint.setTextSize(Math.min(height / (lines.length + 1f), ScreenUtils.scaleX(18)));
			paint.setTextAlign(Paint.Align.CENTER);
			float lineHeight = paint.getFontSpacing();
			float y = (height - lineHeight * lines.length) / 2 - paint.ascent();
			for (String line : lines) {
				canvas.drawText(line, width / 2f, y, paint);
				y += lineHeight;
			}
		}
		if (cache) {
			this.cache.put(cacheKey, bitmap);
		}
		return bitmap;
	}
}
