/*
 * Sorts the active connection into wifi, mobile or none, and reads the HTTP proxy from JVM system
 * properties; the proxy methods ignore their context.
 */
package com.lanveria.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The active network's type, and the HTTP proxy set for it.
 */
public final class NetworkUtils {
	public static final int TYPE_MOBILE = 1;
	public static final int TYPE_WIFI = 2;
	public static final int TYPE_NONE = 128;

	/** TYPE_WIFI, TYPE_MOBILE, or TYPE_NONE when not connected. */
	public static int getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service and no active network both give TYPE_NONE.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return TYPE_NONE;
		}
		// Any connected type other than wifi is reported as TYPE_MOBILE.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_MOBILE;
	}

	public static boolean hasProxy(Context context) {
		String host = getProxyHost(context);
		return host != null && host.length() > 0;
	}

	public static String getProxyHost(Context context) {
		return System.getProperty("http.proxyHost");
	}

	public static int getProxyPort(Context context) {
		try {
			// An unset or non-numeric port gives 80; for example, "abc" falls to the catch.
			return Integer.parseInt(System.getProperty("http.proxyPort", "80"));
		} catch (NumberFormatException e) {
			return 80;
		}
	}
}
