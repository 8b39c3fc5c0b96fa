/*
 * On delivery, starts a JsonAvatarBitmapLoader with the JSON and player captured at construction.
 * onMessage's arguments are ignored, and the loader keeps a back-reference to this task.
 */
package com.dorraro.manager;

import org.json.JSONObject;

import com.lanveria.common.AppMessage;
import com.lanveria.common.SyncTaskLauncher;
import com.dorraro.message.RoomPlayer;

class JsonAvatarLoadTask extends AppMessage {
	final RoomResultManager manager;
	private final JSONObject json;
	private final RoomPlayer message;

	JsonAvatarLoadTask(RoomResultManager manager, int what,
			Object obj, JSONObject json, RoomPlayer message) {
		super(what, obj);
		this.manager = manager;
		this.json = json;
		this.message = message;
	}

	@Override
	public void onMessage(int what, Object message) {
		SyncTaskLauncher.start(null, "", false, new JsonAvatarBitmapLoader(
				this, this.json, this.message));
	}
}
