package com.lanveria.entity.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureActivity;
import com.lanveria.AppDriver;
import com.lanveria.message.MessageCenter;
import com.lanveria.stub.php.HallMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanToLoginActivityTest {
	/** Logs in, then opens the web-login screen as the settings' row (WebLoginClickListener) does. */
	static AppDriver openScreen() {
		AppDriver app = AppDriver.launch();
		app.settle(2500);
		app.tap("login_kakao").settle(3000);
		app.start(new Intent(app.current(), ScanToLoginActivity.class));
		app.settle(300);
		return app;
	}

	/** Taps "scan", types the code into the scanner stand-in and hands its answer back. */
	static void scan(AppDriver app, String code) {
		app.tap("start_scanning");
		Activity scanner = app.current();
		assertEquals(CaptureActivity.class, scanner.getClass());
		ViewGroup box = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
		((EditText) box.getChildAt(0)).setText(code);
		box.getChildAt(1).performClick();
		app.settle(600); // the scanner finishes and its code comes back to the screen
	}

	/** The web session the stand-in holds for the player logged in on the phone. */
	static Object webLogin() {
		return AppDriver.php.user(MessageCenter.getInstance().getMid()).extra.get("hall.qrLogin");
	}

	@Test
	public void scannedCodeLogsInOnTheWebAfterConfirmingAndLogsOut() {
		AppDriver app = openScreen();
		assertTrue(app.screen(), app.texts().contains("start_scanning: Scan"));
		scan(app, HallMethods.WEB_QR_CODE);
		assertTrue(app.screen(), app.texts().contains("start_scanning: Confirm login"));
		assertEquals(null, webLogin());
		app.tap("start_scanning").settle(500);
		assertTrue(app.screen(), app.texts().contains("You are logged in on the computer."));
		assertEquals(HallMethods.WEB_QR_CODE, webLogin());
		app.tap("back_to_hall").settle(500);
		assertTrue(app.screen(), app.texts().contains("start_scanning: Scan"));
		assertEquals("Logged out on the computer.", ShadowToast.getTextOfLatestToast());
		assertEquals(null, webLogin());
	}

	@Test
	public void wrongCodeIsRefused() {
		AppDriver app = openScreen();
		scan(app, "not-a-web-login-code");
		assertTrue(app.screen(), app.texts().contains("start_scanning: Scan"));
		assertEquals("This QR code is not valid.", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
		assertEquals(null, webLogin());
	}
}
