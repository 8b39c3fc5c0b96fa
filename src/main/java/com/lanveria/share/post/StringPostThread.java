/*
 * Runs a SharePoster upload off the calling thread: run() encodes the bitmap with toEncodedString,
 * then passes that string, message and listener to postText, in that order.
 */
package com.lanveria.share.post;

import android.graphics.Bitmap;

class StringPostThread extends Thread {

	StringPostThread(SharePoster sharer, String message, Bitmap bitmap, PostListener listener) {
		this.sharer = sharer;
		this.message = message;
		this.bitmap = bitmap;
		this.listener = listener;
	}
	
	@Override
	public void run() {
		String segments = sharer.toEncodedString(bitmap);
		sharer.postText(message, segments, listener);
	}
	
	final SharePoster sharer;
	
	private final String message;
	
	private final Bitmap bitmap;
	
	private final PostListener listener;
	
}
