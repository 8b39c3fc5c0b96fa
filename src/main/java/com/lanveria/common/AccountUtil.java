package com.lanveria.common;

import com.lanveria.constants.PHPCMDConstants;

/**
 * Guards against double taps, and tells whether the account is a guest.
 */
public final class AccountUtil {
	/** Clicks closer together than this are dropped. */
	private static final long CLICK_INTERVAL = 500;
	private static long lastClickTime = 0;

	/**
	 * True when the previous click was less than CLICK_INTERVAL ago; otherwise records this click
	 * and returns false.
	 */
	public static synchronized boolean isFastClick() {
		long now = System.currentTimeMillis();
		if (now - lastClickTime >= 0 && now - lastClickTime < CLICK_INTERVAL) {
			return true;
		}
		lastClickTime = now;
		return false;
	}

	/** Records a click made without going through isFastClick. */
	public static synchronized void markClick() {
		lastClickTime = System.currentTimeMillis();
	}

	/** Forgets the last click, so the next one always passes. */
	public static synchronized void refreshAccount() {
		lastClickTime = 0;
	}

	public static boolean isGuest() {
		return PHPCMDConstants.CURRENT_SID_GUEST.equals(PHPCMDConstants.CURRENT_SID);
	}
}
