/*
 * Immutable pair of a download URL and its stored downloaded percentage.
 */
package com.lanveria.entity;

/**
 * The stored percentage of a download.
 */
public class FileRecord {
	private final int downloaded;
	private final String url;

	public FileRecord(int downloaded, String url) {
		this.downloaded = downloaded;
		this.url = url;
	}

	public int getDownloaded() {
		return downloaded;
	}

	public String getUrl() {
		return url;
	}
}
