/*
 * Downloads one bitmap off the UI thread, stores it in the shared image cache keyed by its URL,
 * and then calls the callback's reset so the caller can rebuild its views.
 */
package com.lanveria.entity.billboard;

import android.graphics.Bitmap;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.php.PhpRequest;

class AvatarDownloadTask extends BackgroundTask {
	final BillboardManager adapter;
	private final ServiceCallback callback;
	private final String url;

	AvatarDownloadTask(BillboardManager adapter, String url,
			ServiceCallback callback) {
		this.adapter = adapter;
		this.url = url;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		Bitmap bitmap = PhpRequest.downloadBitmap(this.url);
		ImageCache.put(this.url, bitmap);
	}

	@Override
	public void onCancelled() {
	}

	@Override
	public void onPostExecute() {
		// reset is called without checking whether a bitmap was obtained; onCancelled does
		// nothing, so only completion notifies the callback.
		this.callback.reset();
	}
}
