/*
 * Reports whether the device's SDK level is above Donut, parsing the platform's string SDK field
 * once and caching it.
 */
package com.lanveria;

import android.os.Build;

/**
 * 检查SDK version
 */
public class VersionCheck {
	private static int readSdkVersion() {
		if (sdkVersion == 0) {
			sdkVersion = Integer.parseInt(android.os.Build.VERSION.SDK);
		}
		return sdkVersion;
	}

	public static boolean isEclairOrLater() {
		return readSdkVersion() > Build.VERSION_CODES.DONUT;
	}

	private static int sdkVersion = 0;
}
