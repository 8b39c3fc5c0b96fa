package com.dorraro.socket;

/**
 * Login mode of the enter request: 1 sends only table id, password and key (the server already
 * knows the profile, e.g. after a reconnect); 0 sends the profile and session too.
 */
public class SocketState {
	private static int loginMode = 0;

	public static int getLoginMode() {
		return loginMode;
	}

	public static void setLoginMode(int mode) {
		loginMode = mode;
	}
}
