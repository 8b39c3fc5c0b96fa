/*
 * Immutable pair of a download URL and its stored percentage.
 */
package com.lanveria.entity;

/**
 * The percentage stored for a download.
 */
public class DownloadProgress {
	private final int progress;
	private final String url;

	public DownloadProgress(int progress, String url) {
		this.progress = progress;
		this.url = url;
	}

	public int getProgress() {
		return progress;
	}

	public String getUrl() {
		return url;
	}
}
