package com.lanveria.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.lanveria.common.LanveriaApp;

/**
 * The device's phone details.
 */
public class PhoneInfo {
	/** The SIM's own number, or "" when unknown or not readable. */
	public static String getPhoneNumber() {
		try {
			TelephonyManager tm = (TelephonyManager) LanveriaApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
			String number = tm == null ? null : tm.getLine1Number();
			return number == null ? "" : number;
		} catch (SecurityException e) {
			return "";
		}
	}
}
