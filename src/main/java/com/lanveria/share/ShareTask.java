/*
 * When its message is handled, copies the stored timestamp into the ShareManager's chips field and
 * the text into handType, runs ShareUserMatcher over the players to record the own seat's name,
 * then sets otherPlayers to an empty string.
 */
package com.lanveria.share;

import com.lanveria.common.AppMessage;
import com.dorraro.message.MessageCenter;

class ShareTask extends AppMessage {
	
	private final long timestamp;
	
	private final String text;

	ShareTask(ShareManager shareManager, int what, Object extra, long timestamp, String text) {
		super(what, extra);
		this.owner = shareManager;
		this.timestamp = timestamp;
		this.text = text;
	}

	@Override
	public void onMessage(int what, Object extra) {
		owner.chips = timestamp;
		owner.handType = text;
		MessageCenter.getInstance().forEachPlayer(new ShareUserMatcher(this));
		owner.otherPlayers = "";
	}
	
	final ShareManager owner;
}
