package com.lanveria.message;

/**
 * The player's values the room's expression and chip controls read; they live in MessageCenter.
 */
public class UserData {
	private static final UserData instance = new UserData();

	public static UserData getInstance() {
		return instance;
	}

	public String getMtkey() { return MessageCenter.getInstance().getMtkey(); }
	public int getMvip() { return MessageCenter.getInstance().getMvip(); }
	public int getMpamount() { return MessageCenter.getInstance().getMpamount(); }
	public int getUserType() { return MessageCenter.getInstance().getUserType(); }
}
