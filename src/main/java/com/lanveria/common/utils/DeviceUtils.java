package com.lanveria.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.lanveria.common.LanveriaApp;

/**
 * Device information.
 */
public class DeviceUtils {
	/** The SIM's own number, or null when unknown or not permitted. */
	public static String getPhoneNumber() {
		try {
			TelephonyManager tm = (TelephonyManager) LanveriaApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
			return tm == null ? null : tm.getLine1Number();
		} catch (Exception e) {
			return null;
		}
	}
}
