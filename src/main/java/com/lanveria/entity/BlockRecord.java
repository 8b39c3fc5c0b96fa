/*
 * Immutable record of one download thread: its id, its inclusive byte range, how many bytes it has
 * already written, and the source URL. All fields are set once in the constructor.
 */
package com.lanveria.entity;

/**
 * One download thread's byte range (inclusive) and how much of it is already written.
 */
public class BlockRecord {
	private final int threadId;
	private final int rangeStart;
	private final int rangeEnd;
	/**
	 * Bytes already written within this thread's range.
	 */
	private final int downloaded;
	private final String url;

	public BlockRecord(int threadId, int rangeStart, int rangeEnd, int downloaded, String url) {
		this.threadId = threadId;
		this.rangeStart = rangeStart;
		this.rangeEnd = rangeEnd;
		this.downloaded = downloaded;
		this.url = url;
	}

	public int getThreadId() {
		return threadId;
	}

	public int getRangeStart() {
		return rangeStart;
	}

	public int getRangeEnd() {
		return rangeEnd;
	}

	public int getDownloaded() {
		return downloaded;
	}

	public String getUrl() {
		return url;
	}
}
