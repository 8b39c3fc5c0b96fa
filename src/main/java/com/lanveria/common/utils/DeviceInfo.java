/*
 * Static device and build facts: screen size kept as long and short sides, plus the package
 * version name and code with fallbacks when the lookup fails. getScreenLong and getScreenShort
 * only read fields that setScreenSize fills, so they return 0 until initScreenSize or
 * setScreenSize has run. getAdjustedVersionName derives a shown version from getVersionName and,
 * for SINA logins, also from getVersionCode.
 */
package com.lanveria.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Display;
import android.view.WindowManager;

import com.lanveria.common.LanveriaApp;
import com.lanveria.login.LoginType;

public class DeviceInfo {
	/**
	 * Longer and shorter screen side in pixels, independent of orientation; both stay 0 until
	 * setScreenSize is called.
	 */
	private static int screenLong;
	private static int screenShort;
	public static final int optionZero = 0;
	public static final int optionNone = 0;
	public static final int optionOne = 1;
	public static final int optionTwo = 2;
	public static final int optionThree = 3;
	public static final int optionFour = 4;
	public static final int optionFive = 5;
	public static final int optionSix = 6;
	public static final int optionSeven = 7;
	public static final int optionEight = 8;
	public static final int optionNine = 9;
	public static final int optionTen = 10;
	public static final int optionEleven = 11;
	public static final int codeOne = 1;
	public static final int codeTwo = 2;
	public static final int codeThree = 3;
	public static final int codeFour = 4;
	public static final int codeFive = 5;
	public static final int codeSix = 6;
	public static final int codeSeven = 7;

	public static void initScreenSize() {
		WindowManager windowManager = (WindowManager) LanveriaApp.getInstance()
				.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		setScreenSize(display.getWidth(), display.getHeight());
	}

	public static final int getScreenLong() {
		return screenLong;
	}

	public static final int getScreenShort() {
		return screenShort;
	}

	public static String getVersionName() {
		try {
			String version = LanveriaApp
					.getInstance()
					.getPackageManager()
					.getPackageInfo(
							LanveriaApp.getInstance().getPackageName(), 0).versionName;
			// A null or empty versionName falls through to the fixed fallback, the same as a
			// failed lookup.
			if (version != null && !"".equals(version)) {
				return version;
			}
		} catch (PackageManager.NameNotFoundException e) {
			com.lanveria.common.Logger.error(LanveriaApp.getInstance(), e);
		}
		return "9.9.9";
	}

	public static int getVersionCode() {
		// Fallback returned when the lookup throws anything; the exception is dropped.
		int versionCode = 1000;
		try {
			versionCode = LanveriaApp
					.getInstance()
					.getPackageManager()
					.getPackageInfo(
							LanveriaApp.getInstance().getPackageName(), 0).versionCode;
		} catch (Exception e) {
		}
		return versionCode;
	}

	public static String getAdjustedVersionName() {
		String version = getVersionName();
		try {
			// SINA example: version "1.2.3" with versionCode 10 gives major 1+2 and last part
			// 3+10, so "3.2.13"; fewer than three parts leaves the version unchanged.
			if (LanveriaApp.getLoginMethod() == LoginType.SINA) {
				if (version != null) {
					String s[] = version.split("\\.");
					if (s.length >= 3) {
						int major = Integer.parseInt(s[0]) + 2;
						int minor = Integer.parseInt(s[2])
								+ getVersionCode();
						version = major + "." + s[1] + "." + minor;
					}
				}
			} else {
				// Other logins add 2 to the first character only, keeping the rest: "1.2.3"
				// becomes "3.2.3".
				int major = Integer.parseInt(version.charAt(0) + "") + 2;
				version = major + version.substring(1, version.length());
			}
		} catch (Exception e) {
		}
		// Any parse or lookup exception during the adjustment leaves the unadjusted name from
		// getVersionName.
		return version;
	}

	public static void setScreenSize(int width, int height) {
		// Ordering the sides makes the result the same in portrait or landscape: 720x1280 and
		// 1280x720 both give long 1280 and short 720.
		if (width < height) {
			screenLong = height;
			screenShort = width;
		} else {
			screenLong = width;
			screenShort = height;
		}
	}
}
