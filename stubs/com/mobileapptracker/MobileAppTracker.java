// Stand-in for the MobileAppTracker install-tracking SDK (not served by any registry).
// Records nothing outside the process: the calls are no-ops.
package com.mobileapptracker;

import android.content.Context;

public class MobileAppTracker {
	public MobileAppTracker(Context context, String advertiserId, String conversionKey) {
	}

	public void setAllowDuplicates(boolean allow) {
	}

	public void setDebugMode(boolean debug) {
	}

	public void setEventReferrer(String referrer) {
	}

	public int trackInstall() {
		return 0;
	}

	public int trackAction(String eventName) {
		return 0;
	}
}
