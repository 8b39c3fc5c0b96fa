/*
 * Runs UpdateCheckTask's background step directly on a login activity, then drains the main looper
 * so that posted results take effect. The activity is started with the logout action, whose entry
 * does not run the check itself, so each call to check is the only one. The test covers three
 * cases in turn: no offer, an offer of type 1, and a reply marked as failed. The finally block
 * restores the server's default login handlers.
 */
package com.lanveria.login.androidmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lanveria.AppDriver;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.Route;
import com.lanveria.stub.php.LoginMethods;
import com.lanveria.stub.php.PhpStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTaskTest {
	static void check(LoginAndroidMarketActivity login) {
		// doInBackground runs on the test thread. Idling the main looper then runs whatever it
		// posted, such as showing the dialog.
		new UpdateCheckTask(login.loginController).doInBackground();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void anOfferedUpdateIsStoredForTheUpdaterAndAsksForTheDialog() throws Exception {
		AppDriver.startServers();
		// The logout entry does not run the check itself.
		LoginAndroidMarketActivity login = Robolectric.buildActivity(LoginAndroidMarketActivity.class,
				new Intent(Route.ACTION_LOGOUT)).setup().get();
		try {
			check(login);
			// -1 in both the controller and LanveriaApp means no update was offered.
			assertEquals(-1, login.loginController.updateType);
			assertEquals(-1, LanveriaApp.lastIndex);
			assertNull(ShadowAlertDialog.getLatestAlertDialog());

			LoginMethods.offerUpdate(AppDriver.php, 1, "Must update", "texas_V9.9.apk", new byte[1]);
			check(login);
			assertEquals(1, login.loginController.updateType);
			assertEquals(1, LanveriaApp.lastIndex);
			assertEquals("Must update", LanveriaApp.defaultText);
			// emptyText holds the full download URL, built from the server URL by swapping
			// api/api.php for apk/ plus the file name.
			assertEquals(AppDriver.php.url().replace("api/api.php", "apk/texas_V9.9.apk"), LanveriaApp.emptyText);
			assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

			// A reply the server marks as failed changes nothing.
			AppDriver.php.register("Members.prelogin", call -> PhpStub.obj("ret", PhpStub.obj("result", 0),
					"update", PhpStub.obj("type", 0, "desc", "", "url", "")).toString());
			check(login);
			assertEquals(1, login.loginController.updateType);
			assertEquals("Must update", LanveriaApp.defaultText);
		} finally {
			AppDriver.php.state.remove(LoginMethods.UPDATE);
			// Reinstalling LoginMethods puts back the prelogin handler overridden above, so later
			// tests see the default replies.
			LoginMethods.install(AppDriver.php);
		}
	}
}
