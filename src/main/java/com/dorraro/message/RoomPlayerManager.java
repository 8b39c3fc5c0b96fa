package com.dorraro.message;

/**
 * Another name for the room's seat registry: every call goes to the one MessageCenter instance.
 */
public class RoomPlayerManager {
	public static MessageCenter getInstance() {
		return MessageCenter.getInstance();
	}
}
