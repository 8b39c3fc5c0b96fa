/*
 * Checks the app's broadcast receivers. deliver looks up the receiver the manifest declares for an
 * intent, builds it by reflection and calls onReceive on it directly. The first test watches
 * AppDriver.outside for a delete intent. The second sends screen broadcasts while at the table and
 * reads LanveriaApp.notificationsEnabled.
 */
package com.lanveria.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dorraro.RoomActivity;
import com.lanveria.AppDriver;
import com.lanveria.common.LanveriaApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallAndUninstallListenerTest {
	/** Delivers a system broadcast to the receivers the manifest declares for it, as Android does. */
	static void deliver(AppDriver app, Intent intent) throws Exception {
		List<ResolveInfo> receivers = app.app.getPackageManager().queryBroadcastReceivers(intent, 0);
		// Exactly one receiver must match, so a missing or duplicated declaration fails here.
		assertEquals(1, receivers.size());
		((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app.app, intent);
		app.settle(100);
	}

	@Test
	public void installOfTheMarketAppRemovesTheDownloaderAppAndOtherPackagesDoNothing() throws Exception {
		AppDriver app = AppDriver.launch();
		deliver(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
		// A package that is not the market app's sends no intent outward.
		assertTrue(app.outside.isEmpty());
		deliver(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.lanveria.androidmarketid")));
		Intent delete = app.outside.get(0);
		assertEquals(Intent.ACTION_DELETE, delete.getAction());
		// Installing the market package asks the system to uninstall the downloader package.
		assertEquals("package:com.lanveria.texasdownload", delete.getDataString());
	}

	@Test
	public void atTheTableTheScreenBroadcastsSwitchTheNotifications() {
		AppDriver app = AppDriver.launch();
		app.settle(2600);
		app.tap("login_kakao").settle(2500);
		app.tap("quick_start").settle(1000);
		assertEquals(RoomActivity.class, app.current().getClass());
		// Unlike deliver, these broadcasts go through sendBroadcast while the room activity is
		// showing. Screen off turns notifications off, and user present turns them back on.
		app.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		app.settle(50);
		assertFalse(LanveriaApp.getInstance().notificationsEnabled);
		app.app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		app.settle(50);
		assertTrue(LanveriaApp.getInstance().notificationsEnabled);
	}
}
