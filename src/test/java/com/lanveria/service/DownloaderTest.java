/*
 * Drives the update download from start to finish. The server is offered an update with random APK
 * bytes, and the app is launched. The update dialog is then dismissed and the version screen
 * opened from the login settings. The saved file's bytes must equal the served ones, and the last
 * outward intent must install that file. The second test serves the file only after the version
 * screen has opened, so its size can only be read at download time. The UPDATE entry is removed
 * after each test.
 */
package com.lanveria.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.lanveria.AppDriver;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.entity.checkversion.CheckVersionActivity;
import com.lanveria.stub.php.LoginMethods;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
	@After
	public void clearStandIn() {
		AppDriver.php.state.remove(LoginMethods.UPDATE);
	}

	@Test
	public void offeredUpdateDownloadsInPartsWithItsNotificationAndOpensTheApk() throws Exception {
		byte[] apk = new byte[50000];
		// A seeded Random gives the same 50,000 bytes on every run, so any failure repeats.
		new Random(7).nextBytes(apk);
		AppDriver.startServers();
		LoginMethods.offerUpdate(AppDriver.php, 0, "Faster tables", "texas_V9.9.apk", apk);
		AppDriver app = AppDriver.launch();
		app.settle(2600);
		// The negative button dismisses the update dialog shown at login, so the settings button
		// can be tapped.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		app.tap("login_setting");
		app.tap("check_newVersion").settle(1000);
		assertEquals(CheckVersionActivity.class, app.current().getClass());
		assertTrue(app.screen(), app.texts().contains("version_text: Version V9.9"));
		// while it is open the updater follows the connectivity broadcasts (its NetworkChangeReceiver)
		ConnectivityManager cm = (ConnectivityManager) app.app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo on = cm.getActiveNetworkInfo();
		// Clearing the active network and broadcasting the change must set
		// LanveriaApp.networkConnected to false. Restoring the saved network info must set it back
		// to true.
		shadowOf(cm).setActiveNetworkInfo(null);
		app.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		app.settle(50);
		assertFalse(LanveriaApp.getInstance().networkConnected);
		shadowOf(cm).setActiveNetworkInfo(on);
		app.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		app.settle(50);
		assertTrue(LanveriaApp.getInstance().networkConnected);
		// 1,500 ms of settling lets the download finish before the outward intents are read.
		app.tap("downloadButton").settle(1500);
		// done: the APK, stitched from the four threads' ranges, is handed to the installer
		Intent install = app.outside.get(app.outside.size() - 1);
		// The installer intent uses the APK MIME type, and its data path points at the saved file.
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
		NotificationManager nm = (NotificationManager) app.app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is fetched using the layout id as its notification id. Its RemoteViews
		// are then inflated to read the final progress and status texts.
		View shown = shadowOf(nm).getNotification(R.layout.notification).contentView.apply(app.app, null);
		assertEquals("100%", ((TextView) shown.findViewById(R.id.textView1)).getText().toString());
		assertEquals(app.app.getString(R.string.finished), ((TextView) shown.findViewById(R.id.textDownload)).getText().toString());
	}

	/** The file's size could not be read when the updater opened: the download reads it again and completes. */
	@Test
	public void aSizeUnreadAtOpeningIsReadAgainOnDownload() throws Exception {
		byte[] apk = new byte[9000];
		new Random(3).nextBytes(apk);
		AppDriver.startServers();
		// offered before the server has the file: the size read at opening finds nothing
		AppDriver.php.state.put(LoginMethods.UPDATE, com.lanveria.stub.php.PhpStub.obj("type", 0, "desc", "Soon",
				"url", "http://127.0.0.1:" + AppDriver.php.port() + "/apk/texas_V9.8.apk"));
		AppDriver app = AppDriver.launch();
		app.settle(2600);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		app.tap("login_setting");
		app.tap("check_newVersion").settle(1000);
		// The file is served only now, after the version screen has opened, so only a fresh read
		// at download time can find its size.
		AppDriver.php.serveFile("/apk/texas_V9.8.apk", apk);
		app.tap("downloadButton").settle(1500);
		Intent install = app.outside.get(app.outside.size() - 1);
		assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
	}
}
