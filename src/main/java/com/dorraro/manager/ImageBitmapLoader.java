/*
 * Background avatar download for the result-manager path. It fetches the bitmap after collapsing
 * each run of four slashes in the URL into one. On success it sets the bitmap on the player and
 * caches it under the original URL. Unlike AvatarBitmapLoader, it does not record the URL on the
 * player.
 */
package com.dorraro.manager;

import android.graphics.Bitmap;

import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.dorraro.message.RoomMessageCenter;
import com.dorraro.message.RoomPlayer;

class ImageBitmapLoader extends BackgroundTask {
	final ImageLoadTask loadTask;
	private final String imageUrl;
	private final RoomPlayer message;
	Bitmap bitmap = null;

	ImageBitmapLoader(ImageLoadTask loadTask, String imageUrl,
			RoomPlayer message) {
		this.loadTask = loadTask;
		this.imageUrl = imageUrl;
		this.message = message;
	}

	@Override
	public void doInBackground() {
		bitmap = PhpRequest.downloadBitmap(this.imageUrl.replaceAll("////", "/"));
	}

	@Override
	public void onPostExecute() {
		if (bitmap != null) {
			this.message.setAvatar(bitmap);
			RoomMessageCenter.getInstance().cacheAvatar(this.imageUrl, bitmap);
		}
	}

	@Override
	public void onCancelled() {
	}
}
