/*
 * Checks how PHPCMDConstants.init picks the server. With no lanveria.php.url property, the
 * CURRENT_* fields take the login type's own URL, data file and SID. A set property replaces the
 * URL and data path but keeps the login type's SID.
 */
package com.lanveria.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanveria.AppDriver;
import com.lanveria.common.LanveriaApp;
import com.lanveria.login.LoginType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PHPCMDConstantsTest {
	@Test
	public void serverIsThePlatformsUnlessTheLocalSettingPointsElsewhere() {
		AppDriver.startServers();
		// The property's value is saved so the finally block can put it back and rerun init for
		// the app's own login method, leaving the constants as other tests expect.
		String saved = System.getProperty("lanveria.php.url");
		try {
			System.clearProperty("lanveria.php.url");
			PHPCMDConstants.init(LoginType.FB_EN);
			assertEquals(PHPCMDConstants.FB_EN_URL, PHPCMDConstants.CURRENT_URL);
			assertEquals(PHPCMDConstants.FB_EN_DATA, PHPCMDConstants.CURRENT_DATA);
			assertEquals(PHPCMDConstants.FB_EN_SID, PHPCMDConstants.CURRENT_SID);
			PHPCMDConstants.init(LoginType.GREE_JP);
			assertEquals(PHPCMDConstants.GREE_JP_URL, PHPCMDConstants.CURRENT_URL);
			// GREE_JP has no SID, so the FB_EN SID from the previous init is not carried over.
			assertNull(PHPCMDConstants.CURRENT_SID);

			System.setProperty("lanveria.php.url", "http://127.0.0.1:8123/api/api.php");
			PHPCMDConstants.init(LoginType.FB_EN);
			assertEquals("http://127.0.0.1:8123/api/api.php", PHPCMDConstants.CURRENT_URL);
			// The data path is built on the property's origin: the api path gives way to
			// data/system_zh.gz on the same host and port.
			assertEquals("http://127.0.0.1:8123/data/system_zh.gz", PHPCMDConstants.CURRENT_DATA);
			assertEquals(PHPCMDConstants.FB_EN_SID, PHPCMDConstants.CURRENT_SID);
		} finally {
			System.setProperty("lanveria.php.url", saved);
			PHPCMDConstants.init(LanveriaApp.getLoginMethod());
		}
	}
}
