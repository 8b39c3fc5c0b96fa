package com.lanveria.share.post;

import android.graphics.Bitmap;
import android.os.Handler;

import com.lanveria.common.LanveriaApp;

public abstract class SharePoster {
	
	/**
	 * 以二进制数据的方式分享
	 * @param message 文本信息
	 * @param bitmap 图片
	 * @param listener 分享结果处理
	 */
	public final void shareAsBytes(String message, Bitmap bitmap, PostListener listener) {
		// Each call starts its own thread, so conversion and posting never run on the caller's
		// thread.
		BytesPostThread thread = new BytesPostThread(this, message, bitmap, listener);
		thread.start();
	}
	
	/**
	 * 以字符串形式分享
	 * @param message 文本信息
	 * @param bitmap 图片
	 * @param listener 分享接口
	 */
	public final void shareAsString(String message, Bitmap bitmap, PostListener listener, boolean needToEncode) {
		// The string path always converts through toEncodedString before postText is called.
		StringPostThread thread = new StringPostThread(this, message, bitmap, listener);
		thread.start();
	}

	protected abstract void postText(String message, String segments, PostListener listener);

	protected abstract void postBytes(String message, byte[] bytes, PostListener listener);
	
	/** 将bitmap转成byte数组 */
	public abstract byte[] toBytes(Bitmap bitmap);

	/** 将bitmap转成带格式的字符串，用于后面进一步处理 
	 * @param bitmap bitmap对象
	 */
	public abstract String toEncodedString(Bitmap bitmap);
	
	protected static final String TAG = "Weibo";
	
	/**
	 * Read once, when the class is first loaded.
	 */
	protected static final boolean DEBUG = LanveriaApp.getInstance().isDebugMode();
	
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the poster, so
	 * results posted to it run there.
	 */
	protected final Handler	handler	= new PostResultHandler(this);
}
