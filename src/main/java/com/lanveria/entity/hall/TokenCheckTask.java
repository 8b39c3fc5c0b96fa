package com.lanveria.entity.hall;

import android.graphics.Bitmap;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

/**
 * Downloads the player's avatar for a signed-in session (the token shows one exists) and keeps it
 * in MessageCenter. Reports reset when the avatar was loaded, save otherwise.
 */
class TokenCheckTask extends BackgroundTask {
	final HallDataLoader loader;
	private final String token;
	private final MessageCenter messageCenter;
	private final ServiceCallback callback;
	PhpResponse response = new PhpResponse();

	TokenCheckTask(HallDataLoader loader, String token, MessageCenter messageCenter, ServiceCallback callback) {
		this.loader = loader;
		this.token = token;
		this.messageCenter = messageCenter;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		String url = messageCenter.getIconUrl();
		Bitmap bitmap = (url == null || url.length() == 0) ? null : PhpRequest.downloadBitmap(url);
		if (bitmap == null) {
			response.code = -3;
			return;
		}
		messageCenter.setHeadBitmap(bitmap);
		messageCenter.avatarLoaded = true;
	}

	@Override
	public void onPostExecute() {
		if (!loader.activity.isFinishing()) {
			response.dispatch(callback);
		}
	}

	@Override
	public void onCancelled() {
	}
}
