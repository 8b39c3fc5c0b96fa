/*
 * Keeps PNG copies of bitmaps on external storage under a per-package directory, optionally split
 * into per-user subdirectories. cacheBitmap stores a random UUID filename for each key in a
 * private SharedPreferences file. getBitmapPath, loadBitmap and loadScaledBitmap turn a key back
 * into that file's path and decode it. Writers and preference lookups synchronize on one static
 * LOCK, while decoding runs outside it. Paths are rebuilt from the current user name on each call,
 * so changing it points existing keys at another directory.
 */
package com.lanveria.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.lanveria.common.utils.BitmapUtils;
import com.lanveria.common.utils.CheckUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * 在SDCard保存Bitmap的缓存类
 * 
 * <p>
 * 默认使用".lanveria/packageName"作为SD卡根目录，缓存文件可根据用户名分成不同目录<br>
 * 使用getUserName()和setUserName()管理
 */
public final class BitmapSdCache {
	/** SharedPreferences文件名 */
	private static final String PREFS_NAME = "sdcard";
	/** SD卡根目录名称，位于Environment.getExternalStorageDirectory()路径下 */
	private static final String ROOT_DIR_NAME = ".lanveria";
	/** 当前用户名，用于区分缓存子目录 */
	private static String userName = BitmapSdCache.DEFAULT_USER;
	public static final String GAME_DIR_NAME = "texas_v2";

	/**
	 * Shared monitor for the methods that write cache files or read the key-to-filename
	 * preferences, so a key's mapping and its file change together.
	 */
	private static byte[] LOCK = new byte[0];

	public final static String PNG_EXTENSION = ".png";

	/**
	 * Resolves the key under the lock, then decodes outside it; returns null when the key was
	 * never cached or the card is unmounted.
	 */
	public static Bitmap loadScaledBitmap(Context context, String key, int width, int height) {
		String path = getBitmapPath(context, key);
		return path != null ? decodeScaledFile(path, width, height) : null;
	}
	/**
	 * 以当前时间为文件名保存bitmap，返回文件路径，失败返回null
	 */
	public static String saveBitmap(Bitmap bitmap) {
		synchronized (LOCK) {
			if (bitmap == null || bitmap.isRecycled() || !isSdCardMounted()) {
				return null;
			}
			// The name is the current millisecond, so two calls within one millisecond share a
			// file and the second replaces the first; it goes in the package directory, not a user
			// subdirectory.
			String path = getBitmapDir() + File.separator + System.currentTimeMillis() + PNG_EXTENSION;
			deleteFile(path);
			File f = new File(path);
			try {
				f.createNewFile();
			} catch (IOException e) {
				Logger.error("SDTools", e);
				return null;
			}
			FileOutputStream fOut = null;
			try {
				fOut = new FileOutputStream(f);
			} catch (FileNotFoundException e) {
				Logger.error("SDTools", e);
				return null;
			}
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			try {
				fOut.flush();
				fOut.close();
				fOut = null;
			} catch (IOException e) {
				Logger.error("SDTools", e);
				return null;
			} finally {
				if (fOut != null) {
					try {
						fOut.close();
					} catch (Exception e) {
					}
				}
			}
			return path;
		}
	}
	/**
	 * 缓存bitmap文件<br>
	 * 创建一个唯一的文件保存bitmap，并保存唯一文件名<br>
	 * 如果对相同key缓存两次，则第一个bitmap将被删除
	 * 
	 * @param context
	 * @param key
	 *            要缓存的key
	 * @param bitmap
	 *            要缓存的bitmap
	 * @return
	 */
	public static boolean cacheBitmap(Context context, String key, Bitmap bitmap) {
		synchronized (LOCK) {
			if (CheckUtils.isEmpty(key) || CheckUtils.isInvalid(bitmap) || !isSdCardMounted()) {
				return false;
			}

			SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			// An empty string means the key has no file yet.
			String filename = prefs.getString(key, "");
			ensureUserDir();
			String path;
			// 首次创建新文件
			if (CheckUtils.isEmpty(filename)) {
				// Committing the new name before writing keeps later lookups of this key on the
				// same file.
				filename = UUID.randomUUID().toString();
				prefs.edit().putString(key, filename).commit();
				path = buildPngPath(filename);
			} else {
				path = buildPngPath(filename);
				// Caching the same key again rewrites the same file in place instead of leaving
				// the old one behind.
				deleteFile(path);
			}
			writePng(bitmap, path);
			return true;
		}
	}
	/**
	 * 写bitmap到文件
	 * 
	 * @param bitmap
	 * @param path
	 * @return
	 */
	private static boolean writePng(Bitmap bitmap, String path) {
		// Creating the directory first lets createNewFile succeed when the user subdirectory does
		// not exist yet.
		ensureUserDir();
		File file;
		try {
			file = new File(path);
			file.createNewFile();
		} catch (NullPointerException e) {
			Logger.error("SDTools", e);
			return false;
		} catch (IOException e) {
			Logger.error("SDTools", e);
			return false;
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			Logger.error("SDTools", e);
			return false;
		}
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		try {
			fos.flush();
			fos.close();
			fos = null;
		} catch (IOException e) {
			Logger.error("SDTools", e);
			return false;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
				}
			}
		}
		return true;
	}
	/**
	 * 读取bitmap，并缩放(读取过程中不需要读取完整的bitmap实例到内存，而是边解码边读取)
	 * 
	 * @param path
	 * @param displayWidth
	 * @param displayHeight
	 * @return
	 */
	public static Bitmap decodeScaledFile(String path, int displayWidth, int displayHeight) {
		if (!fileExists(path)) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass fills only the image dimensions without allocating pixels, which
		// calculateInSampleSize uses to choose a subsampling factor.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		options.inSampleSize = BitmapUtils.calculateInSampleSize(options, displayWidth, displayHeight);
		options.inJustDecodeBounds = false;
		Bitmap bmp = BitmapFactory.decodeFile(path, options);
		if (bmp != null) {
			// Subsampling shrinks only roughly, so the result is stretched to exactly the
			// requested size without keeping the aspect ratio; a 1000x800 file decoded at sample
			// size 2 gives 500x400, then becomes displayWidth by displayHeight.
			Bitmap bmp2 = Bitmap.createScaledBitmap(bmp, displayWidth, displayHeight, false);
			// createScaledBitmap may return the same instance when sizes already match, and
			// recycling it would hand back an unusable bitmap.
			if (bmp2 != bmp) {
				bmp.recycle();
			}
			return bmp2;
		}
		return null;
	}
	/**
	 * 覆盖保存
	 * 
	 * @param context
	 * @param filename
	 * @param bitmap
	 * @return
	 */
	public static boolean overwriteBitmap(Context context, String filename, Bitmap bitmap) {
		// Takes a file name directly rather than a preference key, and records no mapping.
		synchronized (LOCK) {
			if (CheckUtils.isEmpty(filename) || CheckUtils.isInvalid(bitmap) || !isSdCardMounted()) {
				return false;
			}

			String path = buildPngPath(filename);
			deleteFile(path);
			return writePng(bitmap, path);
		}
	}
	/**
	 * 获取.lanveria/packageName路径
	 * 
	 * @return
	 */
	public static String getBitmapDir() {
		final String user_name = LanveriaApp.getInstance().getPackageName();
		return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ROOT_DIR_NAME
				+ File.separator + user_name;
	}

	/**
	 * 获取.lanveria/packageName/user路径，其中user若为空，则不指定user目录
	 */
	private static String getUserBitmapDir() {
		String path = getBitmapDir();
		String user = getUserName();
		// A null user name leaves files in the package directory, an empty one becomes "public"
		// through getUserName, and "p1" gives .../<package>/p1.
		if (!CheckUtils.isEmpty(user)) {
			path += File.separator + user;
		}
		return path;
	}

	/**
	 * 判断SD卡是否可用
	 * 
	 * @return
	 */
	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * 创建userBitmapDir
	 */
	private static void ensureUserDir() {
		File userDir = new File(getUserBitmapDir());
		userDir.mkdirs();
	}

	/**
	 * 从SharedPreferences文件获取String值
	 * 
	 * @param key
	 * @return
	 */
	public static String getStringPref(Context context, String key) {
		synchronized (LOCK) {
			SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			return prefs.getString(key, "");
		}
	}
	/**
	 * 根据key读取一个图片
	 * 
	 * @param key
	 *            缓存图片时使用的key
	 * @return
	 */
	public static Bitmap loadBitmap(Context context, String key) {
		String path = getBitmapPath(context, key);
		// Decodes at full size with no subsampling, unlike loadScaledBitmap.
		return path != null ? BitmapFactory.decodeFile(path) : null;
	}
	/**
	 * 删除一个文件
	 * 
	 * @param path
	 * @return
	 */
	private static boolean deleteFile(String path) {
		File file = new File(path);
		if (file.exists()) {
			return file.delete();
		}
		return false;
	}

	private static String buildPngPath(String filename) {
		return getUserBitmapDir() + File.separator + filename + PNG_EXTENSION;
	}
	/**
	 * 根据key获取缓存图片的完整路径，未缓存时返回null
	 * 
	 * @param context
	 * @param key
	 * @return
	 */
	public static String getBitmapPath(Context context, String key) {
		synchronized (LOCK) {
			if (!CheckUtils.isEmpty(key) && isSdCardMounted()) {
				SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
				String filename = prefs.getString(key, "");
				if (!CheckUtils.isEmpty(filename)) {
					return buildPngPath(filename);
				}
			}
			return null;
		}
	}
	public static String getUserName() {
		// null stays null, making getUserBitmapDir skip the user subdirectory, while an empty name
		// maps to DEFAULT_USER.
		return userName != null ? ("".equals(userName) ? DEFAULT_USER : userName) : null;
	}
	public static void setUserName(String userName) {
		BitmapSdCache.userName = userName;
	}
	public final static String LOG_EXTENSION = ".log";
	public final static String DEFAULT_USER = "public";

	public static boolean fileExists(String path) {
		return !CheckUtils.isEmpty(path) && new File(path).exists();
	}
}
