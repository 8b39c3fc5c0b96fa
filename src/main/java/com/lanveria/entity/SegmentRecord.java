package com.lanveria.entity;

/**
 * The stored width of the updater's progress bar (in pixels) for a download.
 */
public class SegmentRecord {
	private final int downloaded;
	private final String url;

	public SegmentRecord(int downloaded, String url) {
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
