/*
 * Downloads a bitmap from a URL on a background thread and stores it in PrefsCache under that URL.
 * On completion it calls the callback's reset, and that handler reads the image back by the same
 * URL.
 */
package com.lanveria.entity.market.fb;

import android.graphics.Bitmap;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.php.PhpRequest;

class ImageDownloadTask extends BackgroundTask {
	final MarketManagerFb helper;
	private final String url;
	private final ServiceCallback callback;

	ImageDownloadTask(MarketManagerFb helper, String url, ServiceCallback callback) {
		super();
		this.helper = helper;
		this.url = url;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		Bitmap bitmap = PhpRequest.downloadBitmap(url);
		PrefsCache.saveBitmap(url, bitmap);
	}

	@Override
	public void onPostExecute() {
		// reset is called whether or not a bitmap was produced; GoodsImageCallback then handles
		// the case where the cache lookup returns null.
		callback.reset();
	}

	@Override
	public void onCancelled() {
	}
}
