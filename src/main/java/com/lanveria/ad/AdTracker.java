/*
 * Sends install and open tracking to third-party SDKs for an activity, gated by an enabled flag
 * and the app's login method. initTracking must run first because it stores the activity that
 * onStart later reads. For the FANTI method only, it starts Tapjoy and the shared MobileAppTracker
 * install tracking; it sends AppsFlyer tracking for every method. onStart reports an open action,
 * and the other lifecycle hooks send nothing.
 */
package com.lanveria.ad;

import android.app.Activity;

import com.appsflyer.AppsFlyerLib;
import com.lanveria.common.LanveriaApp;
import com.mobileapptracker.MobileAppTracker;

public class AdTracker {
	// Tapjoy
	public static final String tapjoyAppId = "YOUR_TAPJOY_APP_ID";
	public static final String tapjoySecret = "YOUR_TAPJOY_SECRET_KEY";
	// MobileAppTracker
	public static final String mobileAppTrackerAdvertiserId = "YOUR_MAT_ADVERTISER_ID";
	public static final String mobileAppTrackerSecret = "YOUR_MAT_SECRET_KEY";
	// App id and secret key pairs
	public static final String appId1 = "YOUR_APP_ID_1";
	public static final String secretKey1 = "YOUR_SECRET_KEY_1";
	public static final String appId2 = "YOUR_APP_ID_2";
	public static final String secretKey2 = "YOUR_SECRET_KEY_2";
	public static final String appId3 = "YOUR_APP_ID_3";
	public static final String secretKey3 = "YOUR_SECRET_KEY_3";
	public static final String appId4 = "YOUR_APP_ID_4";
	public static final String secretKey4 = "YOUR_SECRET_KEY_4";
	public static final String appId5 = "YOUR_APP_ID_5";
	public static final String secretKey5 = "YOUR_SECRET_KEY_5";
	public static final String appId6 = "YOUR_APP_ID_6";
	public static final String secretKey6 = "YOUR_SECRET_KEY_6";
	public static final String appId7 = "YOUR_APP_ID_7";
	public static final String secretKey7 = "YOUR_SECRET_KEY_7";
	public static final String appId8 = "YOUR_APP_ID_8";
	public static final String secretKey8 = "YOUR_SECRET_KEY_8";
	public static final String appId9 = "YOUR_APP_ID_9";
	public static final String secretKey9 = "YOUR_SECRET_KEY_9";
	public static final String appId10 = "YOUR_APP_ID_10";
	public static final String secretKey10 = "YOUR_SECRET_KEY_10";
	public static final String appId11 = "YOUR_APP_ID_11";
	public static final String secretKey11 = "YOUR_SECRET_KEY_11";
	public static final String appId12 = "YOUR_APP_ID_12";
	public static final String secretKey12 = "YOUR_SECRET_KEY_12";
	public static final String appId13 = "YOUR_APP_ID_13";
	public static final String secretKey13 = "YOUR_SECRET_KEY_13";
	public static final String appId14 = "YOUR_APP_ID_14";
	public static final String secretKey14 = "YOUR_SECRET_KEY_14";

	/**
	 * Static, so one tracker is shared by every AdTracker instance; whichever of initTracking or
	 * onStart runs first creates it.
	 */
	public static MobileAppTracker tracker = null;
	private Activity activity;
	/**
	 * When false, initTracking, onResume, onStart and onDestroy return at once; it starts as true.
	 */
	private boolean enabled = true;

	public void initTracking(Activity activity) {
		if(!enabled) {
			return;
		}
		this.activity = activity;
		switch (LanveriaApp.getLoginMethod()) {
		case FANTI:
			com.tapjoy.a.e(activity, tapjoyAppId, tapjoySecret);

			if (tracker == null) {
				tracker = new MobileAppTracker(this.activity,
						mobileAppTrackerAdvertiserId, mobileAppTrackerSecret);
			}
			// In debug mode the tracker accepts duplicate events, so repeated test installs are
			// still recorded.
			if (LanveriaApp.getInstance().isDebugMode()) {
				tracker.setAllowDuplicates(true);
				tracker.setDebugMode(true);
			}
			tracker.trackInstall();
			break;
		default:
			break;
		}
		AppsFlyerLib.setAppsFlyerKey("YOUR_APPSFLYER_KEY");
		AppsFlyerLib.sendTracking(activity);
	}

	public void onPause() {

	}

	public void onResume(Activity activity) {
		if(!enabled) {
			return;
		}
		switch (LanveriaApp.getLoginMethod()) {
		case FANTI:
			break;

		default:
			break;
		}
	}

	public void onStart() {
		if(!enabled) {
			return;
		}
		if (tracker == null) {
			tracker = new MobileAppTracker(activity,
					mobileAppTrackerAdvertiserId, mobileAppTrackerSecret);
		}
		// getCallingPackage gives the package that started this activity for a result, or null
		// otherwise, and that value becomes the referrer of the open event.
		tracker.setEventReferrer(activity.getCallingPackage());
		tracker.trackAction("open");
	}

	public void onStop() {

	}

	public void onRestart() {

	}

	public void onDestroy() {
		if(!enabled) {
			return;
		}
		switch (LanveriaApp.getLoginMethod()) {
		case FANTI:
			break;

		default:
			break;
		}
	}

	/**
	 * Always returns false, whatever the enabled flag or login method.
	 */
	public boolean isAdSupported() {
		return false;
	}
	
	/**
	 * Affects only later calls; tracking that has already been sent is not undone.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
