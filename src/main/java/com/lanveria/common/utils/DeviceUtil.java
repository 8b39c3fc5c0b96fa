package com.lanveria.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.lanveria.common.LanveriaApp;

/**
 * Device capability checks.
 */
public class DeviceUtil {
	/** True when a SIM card is present and ready, so an SMS can be sent. */
	public static boolean canSendSms() {
		TelephonyManager tm = (TelephonyManager) LanveriaApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
		return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
	}
}
