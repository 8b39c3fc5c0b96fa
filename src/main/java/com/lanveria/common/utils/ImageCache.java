package com.lanveria.common.utils;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanveria.common.LanveriaApp;
import com.lanveria.encry.Md5;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Two small stores: typed settings in the "ImageCache" preferences (keys like
 * "name:boolean"), and images by URL or name, kept in memory (the most recent 64) and, once
 * saved, as PNG files in the app's cache directory.
 */
public class ImageCache {
	private static final String PREFS_NAME = "ImageCache";
	private static final int MAX_IN_MEMORY = 64;

	private static final Map<String, Bitmap> memory = new LinkedHashMap<String, Bitmap>(16, 0.75f, true) {
		@Override
		protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
			return size() > MAX_IN_MEMORY;
		}
	};

	private static SharedPreferences prefs() {
		return LanveriaApp.getInstance().getSharedPreferences(PREFS_NAME, 0);
	}

	public static void putBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).commit();
	}

	public static boolean getBoolean(String key, Boolean defValue) {
		return prefs().getBoolean(key, defValue.booleanValue());
	}

	public static void putString(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}

	public static String getString(String key, String defValue) {
		return prefs().getString(key, defValue);
	}

	public static void putInt(String key, int value) {
		prefs().edit().putInt(key, value).commit();
	}

	public static int getInt(String key, int defValue) {
		return prefs().getInt(key, defValue);
	}

	/** Keeps the image in memory only. */
	public static void put(String key, Bitmap bitmap) {
		if (key == null || bitmap == null) {
			return;
		}
		synchronized (memory) {
			memory.put(key, bitmap);
		}
	}

	/** From memory, else from a saved file; null when neither has it. */
	public static Bitmap getBitmap(String key) {
		if (key == null) {
			return null;
		}
		Bitmap bitmap;
		synchronized (memory) {
			bitmap = memory.get(key);
		}
		if (bitmap != null && !bitmap.isRecycled()) {
			return bitmap;
		}
		bitmap = loadBitmap(key);
		put(key, bitmap);
		return bitmap;
	}

	private static File fileFor(String key) {
		File dir = new File(LanveriaApp.getInstance().getCacheDir(), "images");
		return new File(dir, Md5.hash(key) + ".png");
	}

	/** Saves the image as a file and keeps it in memory; false when it could not be written. */
	public static boolean saveBitmap(String key, Bitmap bitmap) {
		if (key == null || bitmap == null || bitmap.isRecycled()) {
			return false;
		}
		put(key, bitmap);
		File file = fileFor(key);
		file.getParentFile().mkdirs();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/** Reads a saved image file; null when none was saved. */
	public static Bitmap loadBitmap(String key) {
		String path = getPath(key);
		return path == null ? null : BitmapFactory.decodeFile(path);
	}

	/** The file of a saved image, or null when it was never saved. */
	public static String getPath(String key) {
		if (key == null) {
			return null;
		}
		File file = fileFor(key);
		return file.exists() ? file.getAbsolutePath() : null;
	}

	/** The image cropped to a square and scaled to width x height; null when not cached. */
	public static Bitmap getThumbnail(String key, int width, int height) {
		Bitmap bitmap = getBitmap(key);
		if (bitmap == null) {
			return null;
		}
		return Bitmap.createScaledBitmap(BitmapUtils.cropToSquare(bitmap), width, height, true);
	}
}
