package com.lanveria.common.utils;

import android.app.Activity;
import android.text.TextUtils;

import java.util.Map;

/**
 * Sends one text to several numbers (the values of the map) through SmsUtils.
 */
public class SmsSender {
	public static void send(Activity activity, Map<?, ?> numbers, String body) {
		SmsUtils.sendSms(activity, TextUtils.join(";", numbers.values()), body);
	}
}
