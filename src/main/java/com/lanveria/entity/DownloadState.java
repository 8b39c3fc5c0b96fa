package com.lanveria.entity;

/**
 * The progress bar width stored for a download.
 */
public class DownloadState {
	private final int complete;
	private final String url;

	public DownloadState(int complete, String url) {
		this.complete = complete;
		this.url = url;
	}

	public int getComplete() {
		return complete;
	}

	public String getUrl() {
		return url;
	}
}
