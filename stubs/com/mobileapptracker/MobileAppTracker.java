// Stand-in for the MobileAppTracker install-tracking SDK (not served by any registry).
// Sends nothing: it only keeps, in this process, what it was asked to track ("install", then the actions).
package com.mobileapptracker;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobileAppTracker {
	public static final List<String> tracked = new ArrayList<String>();

	public MobileAppTracker(Context context, String advertiserId, String conversionKey) {
	}

	public void setAllowDuplicates(boolean allow) {
	}

	public void setDebugMode(boolean debug) {
	}

	public void setEventReferrer(String referrer) {
	}

	public int trackInstall() {
		tracked.add("install");
		return 0;
	}

	public int trackAction(String eventName) {
		tracked.add(eventName);
		return 0;
	}
}
