/*
 * Checks that launching the app and letting the login screen settle records exactly one AppsFlyer
 * "install" event and one MobileAppTracker "open" event.
 */
package com.lanveria.ad;

import static org.junit.Assert.assertEquals;

import com.appsflyer.AppsFlyerLib;
import com.lanveria.AppDriver;
import com.mobileapptracker.MobileAppTracker;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTrackerTest {
	@Test
	public void installAndOpenAreTrackedWhenTheLoginScreenOpens() {
		// Both lists are cleared first, so the exact-list asserts see only this launch's events.
		AppsFlyerLib.tracked.clear();
		MobileAppTracker.tracked.clear();
		AppDriver app = AppDriver.launch();
		app.settle(2600);
		assertEquals(Arrays.asList("install"), AppsFlyerLib.tracked);
		assertEquals(Arrays.asList("open"), MobileAppTracker.tracked);
	}
}
