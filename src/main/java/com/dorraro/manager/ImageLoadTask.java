/*
 * Message handler that starts an ImageBitmapLoader for its stored URL and player when delivered.
 * onMessage's own arguments are unused, and its message parameter shadows the player field, which
 * is read through this.
 */
package com.dorraro.manager;

import com.lanveria.common.AppMessage;
import com.lanveria.common.SyncTaskLauncher;
import com.dorraro.message.RoomPlayer;

class ImageLoadTask extends AppMessage {
	final RoomResultManager manager;
	private final String imageUrl;
	private final RoomPlayer message;

	ImageLoadTask(RoomResultManager manager, int what,
			Object obj, String imageUrl, RoomPlayer message) {
		super(what, obj);
		this.manager = manager;
		this.imageUrl = imageUrl;
		this.message = message;
	}

	@Override
	public void onMessage(int what, Object message) {
		SyncTaskLauncher.start(null, "", false, new ImageBitmapLoader(this,
				this.imageUrl, this.message));
	}
}
