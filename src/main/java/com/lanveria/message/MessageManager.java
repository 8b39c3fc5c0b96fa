package com.lanveria.message;

/**
 * Table connection, seat and game states (1 = connected / seated / playing) for the room views.
 */
public class MessageManager {
	private static final MessageManager instance = new MessageManager();
	private int connectState;
	private int seatState;
	private int status;

	public static MessageManager getInstance() {
		return instance;
	}

	public int getConnectState() { return connectState; }
	public int getSeatState() { return seatState; }
	public int getStatus() { return status; }
}
