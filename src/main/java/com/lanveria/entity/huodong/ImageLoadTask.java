/*
 * Downloads the bitmap at the host's imageUrl and stores it both on the host and in ImageCache
 * under that same url. It then calls reset on the listener, which for PromoNetListener refreshes
 * its owner view.
 */
package com.lanveria.entity.huodong;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.php.PhpRequest;

class ImageLoadTask extends BackgroundTask {
	final PromoTaskHost host;
	private final ServiceCallback listener;

	ImageLoadTask(PromoTaskHost host, ServiceCallback listener) {
		this.listener = listener;
		this.host = host;
	}

	@Override
	public void doInBackground(){
		host.image = PhpRequest.downloadBitmap(host.imageUrl);
		ImageCache.put(host.imageUrl,host.image);
	
	}

	@Override
	public void onPostExecute() {
		listener.reset();
	}

	@Override
	public void onCancelled() {
	}
}
