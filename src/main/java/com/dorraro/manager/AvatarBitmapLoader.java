/*
 * Downloads a player's avatar off the UI thread. doInBackground first records the URL on the
 * player, then fetches the bitmap. onPostExecute, only if a bitmap came back, sets it as the
 * player's avatar and caches it in RoomMessageCenter under the URL as given, not the
 * slash-collapsed form.
 */
package com.dorraro.manager;

import android.graphics.Bitmap;

import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.dorraro.message.RoomMessageCenter;
import com.dorraro.message.RoomPlayer;

class AvatarBitmapLoader extends BackgroundTask {
	final AvatarLoadTask loadTask;
	private final RoomPlayer message;
	private final String imageUrl;
	/**
	 * Written by doInBackground and read by onPostExecute; if the download yields nothing it stays
	 * null, so both the avatar update and the caching are skipped.
	 */
	Bitmap bitmap = null;

	AvatarBitmapLoader(AvatarLoadTask loadTask,
			RoomPlayer message, String imageUrl) {
		this.loadTask = loadTask;
		this.message = message;
		this.imageUrl = imageUrl;
	}

	@Override
	public void doInBackground() {
		// Set before the download, so the player carries the new URL even when no bitmap arrives.
		this.message.setAvatarUrl(this.imageUrl);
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
