package com.message.socket.manager;

/**
 * State of the message-server connection (the speaker messages), shared between
 * Msg_SocketService and the screens that show the speaker text.
 */
public class SocketManager {
	/** True while the service holds an open connection. */
	public static volatile boolean connected = false;
	/** True once a speaker message has arrived. */
	public static volatile boolean broadcastReceived = false;
	/** The scrolling views report activity while this is set (the service keeps the link alive). */
	public static volatile boolean activeTracking = true;
	/** The service signs in automatically while enabled; done after it has. Logout clears both. */
	public static volatile boolean autoLoginEnabled = true;
	public static volatile boolean autoLoginDone = false;
	private static volatile long lastActiveTime = 0;

	public static void setLastActiveTime(long time) {
		lastActiveTime = time;
	}

	public static long getLastActiveTime() {
		return lastActiveTime;
	}
}
