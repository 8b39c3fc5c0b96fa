package com.lanveria.common.utils;

/**
 * Sync metadata of a cached value. PrefsCache stores clientLastModified as the lifetime in ms
 * (null keeps the stored one) and serverLastModified as the server's timestamp.
 */
public class SyncMeta {
	public String serverLastModified;
	public Long clientLastModified;
	public long duration;
	/** Ask the server for the latest data even when a cached copy exists. */
	public boolean ask4Last;
	public String version;
	public Object cachedData;
	public boolean forceRefresh;
}
