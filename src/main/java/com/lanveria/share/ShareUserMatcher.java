/*
 * Checks each player against ChatController's seat id. On a match it writes that player's name to
 * the task owner's userName and returns false; every other player returns true.
 */
package com.lanveria.share;

import com.dorraro.message.ChatController;
import com.dorraro.message.MessageListener;
import com.dorraro.message.RoomPlayer;

class ShareUserMatcher implements MessageListener {
	
	ShareUserMatcher(ShareTask task) {
		this.task = task;
	}
	
	@Override
	public boolean onPlayer(int userId, RoomPlayer roomPlayer) {
		if (userId == ChatController.getInstance().getSeatId()) {
			task.owner.userName = roomPlayer.getName();
			return false;
		}
		return true;
	}
	
	final ShareTask task;
}
