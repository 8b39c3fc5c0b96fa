/*
 * Runs a SharePoster upload off the calling thread: run() converts the bitmap with toBytes, then
 * passes the bytes, message and listener to postBytes, in that order.
 */
package com.lanveria.share.post;

import android.graphics.Bitmap;

class BytesPostThread extends Thread {
	
	BytesPostThread(SharePoster sharer, String message, Bitmap bitmap, PostListener listener) {
		this.sharer = sharer;
		this.message = message;
		this.bitmap = bitmap;
		this.listener = listener;
	}
	
	@Override
	public void run() {
		byte[] bytes = sharer.toBytes(bitmap);
		sharer.postBytes(message, bytes, listener);
	}
	
	final SharePoster sharer;
	
	private final String message;
	
	private final Bitmap bitmap;
	
	private final PostListener listener;
}
