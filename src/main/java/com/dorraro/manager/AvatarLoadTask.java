/*
 * Message handler that, when delivered, starts an AvatarBitmapLoader for the player and URL
 * captured at construction. The loader keeps a reference back to this task, and onMessage's own
 * what and message arguments are ignored.
 */
package com.dorraro.manager;

import com.lanveria.common.AppMessage;
import com.lanveria.common.SyncTaskLauncher;
import com.dorraro.message.RoomPlayer;

class AvatarLoadTask extends AppMessage {
	final RoomUiManager manager;
	private final RoomPlayer message;
	private final String imageUrl;

	AvatarLoadTask(RoomUiManager manager, int what,
			Object obj, RoomPlayer message, String imageUrl) {
		super(what, obj);
		this.manager = manager;
		this.message = message;
		this.imageUrl = imageUrl;
	}

	@Override
	public void onMessage(int what, Object message) {
		SyncTaskLauncher.start(null, "", false, new AvatarBitmapLoader(this,
				this.message, this.imageUrl));
	}
}
