package com.lanveria.entity;

/**
 * Size of a download and the bytes already on disk.
 */
public class DownloadInfo {
	private final int fileSize;
	private final int downloadedSize;
	private final String url;

	public DownloadInfo(int fileSize, int downloadedSize, String url) {
		this.fileSize = fileSize;
		this.downloadedSize = downloadedSize;
		this.url = url;
	}

	public int getFileSize() {
		return fileSize;
	}

	public int getDownloadedSize() {
		return downloadedSize;
	}

	public String getUrl() {
		return url;
	}
}
