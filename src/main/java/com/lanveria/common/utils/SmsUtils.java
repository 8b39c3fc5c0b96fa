package com.lanveria.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Text messages are written through the messaging app, so the user sees and sends each one.
 */
public class SmsUtils {
	/** Opens the messaging app with the recipients (";"-separated) and the body filled in. */
	public static void sendSms(Activity activity, String to, String body) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + to));
		intent.putExtra("sms_body", body);
		activity.startActivity(intent);
	}
}
