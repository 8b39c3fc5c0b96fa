package com.lanveria.entity.checkversion;

import com.lanveria.common.LanveriaApp;

import android.util.Log;

/**
 * Log lines of the updater; written only in debug mode.
 */
public class VersionLogger {
	public static void e(String tag, String message) {
		if (LanveriaApp.getInstance() != null && LanveriaApp.getInstance().isDebugMode()) {
			Log.e(tag, message);
		}
	}
}
