package com.lanveria.common.utils;

/**
 * Run by the splash before the first screen opens: starts the per-launch cache state afresh.
 */
public class LaunchUtils {
	public static void prepare() {
		// Screens read "open_times" once per launch while cacheVersion is -1.
		PrefsCache.cacheVersion = -1;
		PrefsCache.loadedFlag = false;
		PrefsCache.syncedFlag = false;
		PrefsCache.readyFlag = false;
		PrefsCache.savedFlag = false;
	}
}
