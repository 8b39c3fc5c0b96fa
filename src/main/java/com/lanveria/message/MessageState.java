package com.lanveria.message;

/**
 * Two hall settings from the server: count is the lowest blind at which hand cards are offered,
 * timestamp the chip amount under which the bankrupt relief applies.
 */
public class MessageState {
	private static final MessageState instance = new MessageState();
	private int count;
	private long timestamp;

	public static MessageState getInstance() {
		return instance;
	}

	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
	public long getTimestamp() { return timestamp; }
	public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
}
