/*
 * Returns a url's bitmap from memory when a soft reference to it is still held. Otherwise it
 * dispatches an ImageLoadTask to the ThreadPool and returns null. ImageLoadHandler, on the main
 * looper, applies the finished bitmap and puts it in imageCache under its url.
 */
package com.lanveria.thread.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.lanveria.common.LanveriaApp;
import com.lanveria.thread.ThreadPool;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class ImageLoader {
	
	private static ImageLoader instance;
	
	HashMap imageCache ;

	
	private Handler mHandler ;
	
	private ImageLoader() {
		imageCache = new HashMap();
		mHandler = new ImageLoadHandler(this, LanveriaApp.getInstance().getMainLooper());
	}

	public static ImageLoader getInstance() {
		if (null == instance) {
			instance = new ImageLoader();
		}
		return instance;
	}
	
	public Bitmap load(Activity activity, ImageView picture, ImageView cover, String url) {
		Bitmap bitmap = null;
		if (imageCache.containsKey(url)) {
			SoftReference bitmapSR = (SoftReference)imageCache.get(url);
			// get() returns null once the collector has cleared the bitmap, and that case falls
			// through to a fresh load.
			bitmap = (Bitmap)bitmapSR.get();
		}
		if (null != bitmap) {
			return bitmap;
		}
		ImageLoadTask task = new ImageLoadTask(activity, picture, cover, url, mHandler);
		ThreadPool pool = ThreadPool.getInstance();
		pool.dispatch(task);
		
		return null;
	}
}
