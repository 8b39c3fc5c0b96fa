// Stand-in for the AppsFlyer install-tracking SDK's old static API (not served by any registry).
// Records nothing outside the process: the calls are no-ops.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
	public static void setAppsFlyerKey(String key) {
	}

	public static void sendTracking(Context context) {
	}

	public static void sendTrackingWithEvent(Context context, String eventName, String eventValue) {
	}
}
