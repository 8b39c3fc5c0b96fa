// Stand-in for the AppsFlyer install-tracking SDK's old static API (not served by any registry).
// Sends nothing: it only keeps, in this process, what it was asked to track ("install", then the events).
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppsFlyerLib {
	public static final List<String> tracked = new ArrayList<String>();

	public static void setAppsFlyerKey(String key) {
	}

	public static void sendTracking(Context context) {
		tracked.add("install");
	}

	public static void sendTrackingWithEvent(Context context, String eventName, String eventValue) {
		tracked.add(eventName);
	}
}
