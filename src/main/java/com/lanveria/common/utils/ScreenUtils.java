package com.lanveria.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.TextView;

/**
 * Scales sizes given for the 800 x 480 design screen to this screen: x values by the long side,
 * y values by the short side, scaleSize by the smaller of the two factors. Also holds the lenient
 * number parsing the screens use.
 */
public class ScreenUtils {
	public static final int DESIGN_LONG = 800;
	public static final int DESIGN_SHORT = 480;

	private static int longSide() {
		int side = DeviceInfo.getScreenLong();
		if (side <= 0) {
			DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
			side = Math.max(dm.widthPixels, dm.heightPixels);
		}
		return side > 0 ? side : DESIGN_LONG;
	}

	private static int shortSide() {
		int side = DeviceInfo.getScreenShort();
		if (side <= 0) {
			DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
			side = Math.min(dm.widthPixels, dm.heightPixels);
		}
		return side > 0 ? side : DESIGN_SHORT;
	}

	public static float scaleXFloat(float value) {
		return value * longSide() / DESIGN_LONG;
	}

	public static float scaleYFloat(float value) {
		return value * shortSide() / DESIGN_SHORT;
	}

	public static int scaleX(int value) {
		return Math.round(scaleXFloat(value));
	}

	public static int scaleY(int value) {
		return Math.round(scaleYFloat(value));
	}

	public static int scaleX(Context context, int value) {
		return scaleX(value);
	}

	public static int scaleY(Context context, int value) {
		return scaleY(value);
	}

	/** Keeps proportions: both directions use the smaller factor. */
	public static int scaleSize(int value) {
		return Math.round(scaleSize((float) value));
	}

	public static float scaleSize(float value) {
		return value * Math.min((float) longSide() / DESIGN_LONG, (float) shortSide() / DESIGN_SHORT);
	}

	public static int dpToPx(int dp) {
		float density = Resources.getSystem().getDisplayMetrics().density;
		return (int) (dp * density + (dp < 0 ? -0.5f : 0.5f));
	}

	/** 0 when s is null or not a number. */
	public static int getInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static long getLong(String s) {
		try {
			return Long.parseLong(s.trim());
		} catch (Exception e) {
			return 0L;
		}
	}

	public static float getFloat(String s) {
		try {
			return Float.parseFloat(s.trim());
		} catch (Exception e) {
			return 0f;
		}
	}

	/**
	 * Asks the push service for a registration id; the id arrives by broadcast and is stored as
	 * "gcm_registered_id". Nothing happens on a device without the service.
	 */
	public static void registerGcm(Activity activity) {
		Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
		intent.setPackage("com.google.android.gsf");
		if (activity.getPackageManager().resolveService(intent, 0) == null) {
			return;
		}
		try {
			activity.startService(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setTitleBold(TextView textView) {
		if (textView != null) {
			textView.getPaint().setFakeBoldText(true);
		}
	}

	/** Keeps a title on one line, cut with an ellipsis when too long. */
	public static void adjustTextView(TextView textView) {
		textView.setSingleLine(true);
		textView.setEllipsize(TextUtils.TruncateAt.END);
	}
}
