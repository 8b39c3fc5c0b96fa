/*
 * Checks the launch path: the app starts on the splash activity, and after 2,500 ms of settling
 * the login activity is current and shows a version label that begins with "V".
 */
package com.lanveria.entity.op;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanveria.AppDriver;
import com.lanveria.login.androidmarket.LoginAndroidMarketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpeningShowActivityTest {
	@Test
	public void splashOpensTheLoginScreenAfterItsDelay() {
		AppDriver app = AppDriver.launch();
		assertEquals(OpeningShowActivity.class, app.current().getClass());
		app.settle(2500);
		assertEquals(LoginAndroidMarketActivity.class, app.current().getClass());
		assertTrue(app.screen(), app.texts().contains("loginVer: V"));
	}
}
