package com.lanveria.db;

/**
 * A stored login server address, tried after the server addresses.
 */
public class LoginUrlEntry {
	private final String url;

	public LoginUrlEntry(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
