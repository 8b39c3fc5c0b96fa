/*
 * Exercises the login activity against the PHP server object AppDriver.php. Every test starts from
 * toLogin, which launches the app and waits past the splash. Tests steer the server by putting
 * entries into php.state, such as an update offer or a refusal. clearStandIn removes the UPDATE
 * and REFUSE entries after each test so the next one starts without them. Results are read from
 * the current activity, the latest toast or dialog, and the last element of AppDriver.outside,
 * which holds the newest intent the app sent outward.
 */
package com.lanveria.login.androidmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanveria.AppDriver;
import com.lanveria.common.utils.DeviceInfo;
import com.lanveria.common.utils.Route;
import com.lanveria.entity.hall.HallActivity;
import com.lanveria.entity.help.HelpActivity;
import com.lanveria.entity.set.SetActivity;
import com.lanveria.stub.php.LoginMethods;
import com.lanveria.stub.php.PhpStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginAndroidMarketActivityTest {

	/** From the launcher to the login screen (the splash waits 2 s). */
	static AppDriver toLogin() {
		AppDriver d = AppDriver.launch();
		// 2,600 ms clears the splash's 2 s wait with some margin. The assertion message carries
		// the screen dump in case the login activity is not current.
		d.settle(2600);
		assertEquals(d.screen(), LoginAndroidMarketActivity.class, d.current().getClass());
		return d;
	}

	static String banner() {
		// Reads the text of the latest toast through its custom view. It fails if no toast was
		// shown or if that view is not a TextView.
		return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
	}

	@After
	public void clearStandIn() {
		AppDriver.php.state.remove(LoginMethods.UPDATE);
		AppDriver.php.state.remove(LoginMethods.REFUSE);
	}

	@Test
	public void loginScreenShowsVersionAndNoticeAndNoUpdateDialog() {
		AppDriver d = toLogin();
		assertTrue(d.screen(), d.texts().contains("loginVer: V" + DeviceInfo.getVersionName()));
		assertEquals(View.VISIBLE, d.find("notice_lay").getVisibility());
		assertFalse(((TextView) d.find("notice_title")).getText().toString().isEmpty());
		// With no update offered, no dialog is ever created, so the latest one is null.
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void offeredUpdateShowsDialogLaterGoesOnAndUpdateNowOpensTheApk() throws Exception {
		AppDriver.startServers();
		// Offers an update of type 0. Its description becomes the dialog message, and its 10-byte
		// file is named texas_V9.9.apk.
		LoginMethods.offerUpdate(AppDriver.php, 0, "Faster tables", "texas_V9.9.apk", new byte[10]);
		AppDriver d = toLogin();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Faster tables", shadowOf(dialog).getMessage().toString());
		// The negative button closes the dialog and leaves the user on the login screen.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		d.settle(100);
		assertFalse(dialog.isShowing());
		assertEquals(LoginAndroidMarketActivity.class, d.current().getClass());

		((LoginAndroidMarketActivity) d.current()).handler.sendEmptyMessage(1);
		d.settle(100);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		d.settle(100);
		Intent view = d.outside.get(d.outside.size() - 1);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The download URL is built from the server URL by replacing api/api.php with apk/
		// followed by the file name.
		assertEquals(AppDriver.php.url().replace("api/api.php", "apk/texas_V9.9.apk"), view.getDataString());
	}

	@Test
	public void kakaoSignInOpensTheHallWithTheUsersNameAndMoney() {
		AppDriver d = toLogin();
		d.tap("login_kakao");
		d.settle(2500);
		assertEquals(d.screen(), HallActivity.class, d.current().getClass());
		// The nickname and user id come from the preferences that sign-in stored. The user record
		// for that id is then fetched from the server object to compare the nickname and money.
		String nick = d.app.getSharedPreferences("boyaapoker.kakao.auth.pref.key", Context.MODE_PRIVATE).getString("nickname", "");
		PhpStub.User user = AppDriver.php.login(String.valueOf(d.app.getSharedPreferences("boyaapoker.kakao.auth.pref.key",
				Context.MODE_PRIVATE).getLong("user_id", 0)), null);
		assertEquals(nick, user.nick);
		String texts = d.texts();
		assertTrue(texts, texts.contains("function_nickname: " + nick));
		// Money is shown with grouping separators, as %,d formats it; for example, 12345 appears
		// as 12,345.
		assertTrue(texts, texts.contains(String.format("%,d", user.money)));
	}

	@Test
	public void refusedSignInShowsTheErrorAndVerifyCodeRetries() throws Exception {
		AppDriver d = toLogin();
		// A refusal with errorCode 2000 shows its dec text as a toast and keeps the user on the
		// login activity.
		AppDriver.php.state.put(LoginMethods.REFUSE, PhpStub.obj("result", 0, "errorCode", 2000, "dec", "Server is busy"));
		d.tap("login_kakao");
		d.settle(1000);
		assertEquals("Server is busy", banner());
		assertEquals(LoginAndroidMarketActivity.class, d.current().getClass());

		// errorCode 2001 leads to a verify step built from validConf. The test clicks the second
		// child of the first row in click_lay, then commits, and expects the hall.
		AppDriver.php.state.put(LoginMethods.REFUSE, PhpStub.obj("result", 0, "errorCode", 2001, "verifyImage", "",
				"validConf", PhpStub.arr(2, 1, 100, 100, 61)));
		d.tap("login_kakao");
		d.settle(1000);
		ViewGroup row = (ViewGroup) ((ViewGroup) d.find("click_lay")).getChildAt(0);
		row.getChildAt(1).performClick();
		d.settle(600);
		d.tap("verify_commit");
		d.settle(2500);
		assertEquals(d.screen(), HallActivity.class, d.current().getClass());
	}

	@Test
	public void helpAndSettingsButtonsOpenTheirScreens() {
		AppDriver d = toLogin();
		d.tap("login_help");
		assertEquals(HelpActivity.class, d.current().getClass());
		d.back();
		d.tap("login_setting");
		assertEquals(SetActivity.class, d.current().getClass());
	}

	@Test
	public void logoutFromTheHallReturnsToLoginWithoutANewUpdateCheck() {
		AppDriver d = toLogin();
		d.tap("login_kakao");
		d.settle(2500);
		assertEquals(d.screen(), HallActivity.class, d.current().getClass());
		// Takes a snapshot of the server's PRELOGINS record once the hall is up, to compare after
		// logout.
		Object checks = AppDriver.php.state.get(LoginMethods.PRELOGINS);
		d.settle(500);
		d.tap("function_out");
		d.settle(600);
		// Exiting from the gift-bag dialog completes the logout.
		d.tap("newGiftBag_exit");
		d.settle(500);
		assertEquals(d.screen(), LoginAndroidMarketActivity.class, d.current().getClass());
		// The login activity reached by logout carries Route.ACTION_LOGOUT. The unchanged
		// PRELOGINS record shows that this entry made no new prelogin (update) call.
		assertEquals(Route.ACTION_LOGOUT, d.current().getIntent().getAction());
		assertEquals(checks, AppDriver.php.state.get(LoginMethods.PRELOGINS));
	}
}
