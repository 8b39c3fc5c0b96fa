package com.lanveria.db;

/**
 * A stored PHP API address, tried when the configured one is unreachable.
 */
public class ServerUrlEntry {
	private final String url;

	public ServerUrlEntry(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
