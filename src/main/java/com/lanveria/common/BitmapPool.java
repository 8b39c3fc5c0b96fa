/*
 * Caches decoded bitmaps under soft references, keyed by resource id plus requested size, and
 * guards every cache access with one lock. loadBitmap returns a live cached bitmap, or drops a
 * stale entry and decodes, trying the PrefsCache file before the app resource. recycleAll recycles
 * every cached bitmap and empties the map. After that, bitmaps handed out earlier are recycled and
 * unusable.
 */
package com.lanveria.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanveria.common.utils.BitmapUtils;
import com.lanveria.common.utils.PrefsCache;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class BitmapPool {

	private byte[] lock = new byte[0];
	
	private Bitmap placeholder = null;
	
	private int bitmapCount = 0;
	private HashMap bitmapCache = new HashMap();

	// 生成位图的唯一键（resId + width + height）
	private Long makeKey(int resId, short width, short height) {
		
		// 该方法不加同步锁
		return ((((long)(resId) << 16L) | (long)width) << 16L) | (long)height;
	}
	
	// 生成位图的唯一键（with default size）
	private Long keyOf(int id) {
		
		return makeKey(id, (short)0, (short)0);
	}
	
	// 初始化占位位图
	private void ensurePlaceholder() {
		
		if (BitmapPool.this.placeholder == null) {
			
			BitmapPool.this.placeholder = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
		}
	}
	
	/**
	 * 装入图片，不管有没有成功，都会将相应的键加入缓存
	 * @param res 资源id
	 * @param png 缓存文件名
	 * @param newWidth 宽度，负数表示原尺寸
	 * @param newHeight 高度，负数表示原尺寸
	 */
	public Bitmap loadBitmap(int res, String png, int newWidth, int newHeight) {
		synchronized (BitmapPool.this.lock) {
			
			Long lookupkey = BitmapPool.this.makeKey(res,
					(short) newWidth, (short) newHeight);
			SoftReference handleRef = (SoftReference) (BitmapPool.this.bitmapCache
					.get(lookupkey));		
			
			// An entry whose bitmap was garbage-collected or recycled is removed so that the code
			// below decodes a fresh one.
			if (handleRef != null) {
				Bitmap handle = (Bitmap) handleRef.get();
				if (handle != null && !handle.isRecycled()) {
					return handle;
				}
				// 对象被回收，需要释放掉句柄
				BitmapPool.this.bitmapCache.remove(lookupkey);
			}
			
			Bitmap bitmap = null;
			
			// 先从缓存文件解码
			if (newWidth >= 0 && newHeight >= 0) {
				bitmap = PrefsCache.loadBitmapSized(png, newWidth, newHeight);
			} else {
				bitmap = PrefsCache.loadBitmap(png);
			}
			
			// 缓存中没有，从资源解码
			if (bitmap == null) {
				if (newWidth >= 0 && newHeight >= 0) {
					bitmap = BitmapUtils.decodeScaled(res,
							newWidth, newHeight);
				} else {
					bitmap = BitmapFactory.decodeResource(LanveriaApp
							.getInstance().getApplicationContext().getResources(), res);
				}
			}
			
			// A failed decode still stores a reference to null. The next call finds get() null,
			// removes it and tries decoding again.
			bitmapCache.put(lookupkey, new SoftReference(bitmap));
			
			return bitmap;
		}
	}
	
	// 回收所有的位图资源
	public void recycleAll() {
		synchronized (BitmapPool.this.lock) {

			SoftReference handleRef;
			Bitmap handle;

			for (Object key : BitmapPool.this.bitmapCache.keySet()) {

				handleRef = (SoftReference) BitmapPool.this.bitmapCache
						.get((Long) key);

				if (handleRef == null) {

					Logger.v("BitmapPool", "freeAll null " + key);
				} else {

					handle = (Bitmap) handleRef.get();

					if (handle == null) {

						Logger.v("BitmapPool", "bitmap null " + key);
					} else {

						if (!handle.isRecycled()) {
							handle.recycle();
						}
					}
				}
			}

			// The map is cleared after the loop, because removing entries while iterating keySet
			// would throw ConcurrentModificationException.
			BitmapPool.this.bitmapCache.clear();
		}

	}
	
}
