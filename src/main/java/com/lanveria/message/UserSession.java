package com.lanveria.message;

/**
 * The login session key sent with table actions; it lives in MessageCenter.
 */
public class UserSession {
	private static final UserSession instance = new UserSession();

	public static UserSession getInstance() {
		return instance;
	}

	public String getMtkey() { return MessageCenter.getInstance().getMtkey(); }
}
