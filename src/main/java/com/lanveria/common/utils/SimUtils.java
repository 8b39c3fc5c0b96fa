package com.lanveria.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.lanveria.common.LanveriaApp;

/**
 * The SIM's state as payment code reads it.
 */
public class SimUtils {
	/**
	 * The operator name in upper case when the SIM is ready, else "NO SIM CARD", "BE LOCKED" or
	 * "UNKNOW REASON".
	 */
	public static String getSimOperator() {
		TelephonyManager tm = (TelephonyManager) LanveriaApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
		switch (tm == null ? TelephonyManager.SIM_STATE_UNKNOWN : tm.getSimState()) {
		case TelephonyManager.SIM_STATE_ABSENT:
			return "NO SIM CARD";
		case TelephonyManager.SIM_STATE_PIN_REQUIRED:
		case TelephonyManager.SIM_STATE_PUK_REQUIRED:
		case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
			return "BE LOCKED";
		case TelephonyManager.SIM_STATE_READY:
			String name = tm.getSimOperatorName();
			if (name != null && name.length() > 0) {
				return name.toUpperCase();
			}
		}
		return "UNKNOW REASON";
	}
}
