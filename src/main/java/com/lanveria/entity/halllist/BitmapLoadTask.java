/*
 * Background task that downloads a bitmap from a URL and stores it in the image cache. The
 * post-execute and cancel hooks are empty, so the caller is not told when the download finishes.
 */
package com.lanveria.entity.halllist;

import android.graphics.Bitmap;

import com.lanveria.common.BackgroundTask;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.php.PhpRequest;

class BitmapLoadTask extends BackgroundTask {
	final RoomManager roomLoader;
	private final String url;

	BitmapLoadTask(RoomManager roomLoader, String url) {
		super();
		this.roomLoader = roomLoader;
		this.url = url;
	}

	@Override
	public void doInBackground() {
		Bitmap bitmap = PhpRequest.downloadBitmap(url);
		// A failed download yields null, and nothing is cached in that case.
		if (bitmap != null) {
			ImageCache.saveBitmap(url, bitmap);
		}
	}

	@Override
	public void onPostExecute() {
	}

	@Override
	public void onCancelled() {
	}
}
