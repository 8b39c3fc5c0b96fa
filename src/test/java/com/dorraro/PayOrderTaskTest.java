/*
 * Checks the server order step of PayOrderTask after a real login. The task's doInBackground runs
 * directly on the test thread, and the order the PHP server last received is read back from
 * AppDriver's state map. The test compares its "sign" with an MD5 computed here over the same
 * fields, checks the shape of the order id, and checks that the response code is -3. A second
 * order with a different count must produce a different sign.
 */
package com.dorraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.lanveria.AppDriver;
import com.lanveria.message.MessageCenter;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayOrderTaskTest {
	/**
	 * A table goods order (the low-money offer's buy): a server order first, signed with the MD5 of
	 * sitemid + goods id + count + the pay key; the pay step without its pay server is not paid.
	 */
	@Test
	public void theOrderSignAndTheOrderOutcome() throws Exception {
		AppDriver d = AppDriver.launch();
		d.settle(2500);
		d.tap("login_kakao").settle(2500);
		String sitemid = MessageCenter.getInstance().getSitemid();
		RoomShopManager owner = new RoomShopManager(Robolectric.buildActivity(RoomActivity.class).get());
		PayOrderTask task = new PayOrderTask(owner, 70, 1, "Pearl", null);
		// Called directly, so the whole order request finishes before the assertions run.
		task.doInBackground();
		assertEquals(md5(sitemid + "70" + "1" + "YOUR_PAY_SIGN_KEY"), sent().getString("sign"));
		// Trailing digits are stripped before comparing, so an id such as "O42-1700" must reduce
		// to "O" + mid + "-".
		assertEquals("O" + MessageCenter.getInstance().getMid() + "-", MessageCenter.getInstance().getOrderId().replaceAll("\\d+$", ""));
		assertEquals(-3, task.response.code);
		new PayOrderTask(owner, 70, 3, "Pearl", null).doInBackground();
		assertEquals(md5(sitemid + "70" + "3" + "YOUR_PAY_SIGN_KEY"), sent().getString("sign"));
		// Changing only the count from 1 to 3 must change the sign.
		assertNotEquals(md5(sitemid + "70" + "1" + "YOUR_PAY_SIGN_KEY"), sent().getString("sign"));
	}

	static JSONObject sent() throws Exception {
		// The last order the PHP server recorded under "market.lastOrder", narrowed to its
		// pcenterData object.
		return ((JSONObject) AppDriver.php.state.get("market.lastOrder")).getJSONObject("pcenterData");
	}

	static String md5(String s) throws Exception {
		// Signum 1 keeps the digest positive, and %032x left-pads it with zeros to 32 hex digits,
		// matching the usual lowercase MD5 string.
		return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
	}
}
