/*
 * Like the other avatar loaders, but the URL comes from the "mbig" key of a JSON object, read with
 * JsonHelper and an empty default. The background step downloads after collapsing runs of four
 * slashes. onPostExecute, if a bitmap came back, sets it on the player and caches it under the raw
 * "mbig" value, which it reads from the JSON again.
 */
package com.dorraro.manager;

import android.graphics.Bitmap;

import org.json.JSONObject;

import com.lanveria.common.BackgroundTask;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.dorraro.message.RoomMessageCenter;
import com.dorraro.message.RoomPlayer;

class JsonAvatarBitmapLoader extends BackgroundTask {
	final JsonAvatarLoadTask loadTask;
	private final JSONObject json;
	private final RoomPlayer message;
	Bitmap bitmap = null;

	JsonAvatarBitmapLoader(JsonAvatarLoadTask loadTask,
			JSONObject json, RoomPlayer message) {
		this.loadTask = loadTask;
		this.json = json;
		this.message = message;
	}

	@Override
	public void doInBackground() {
		bitmap = PhpRequest.downloadBitmap(JsonHelper.getString(
				this.json, "mbig", "").replaceAll(
						"////", "/"));
	}

	@Override
	public void onPostExecute() {
		if (bitmap != null) {
			this.message.setAvatar(bitmap);
			RoomMessageCenter.getInstance().cacheAvatar(
					JsonHelper.getString(this.json,
							"mbig", ""), bitmap);
		}
	}

	@Override
	public void onCancelled() {
	}
}
