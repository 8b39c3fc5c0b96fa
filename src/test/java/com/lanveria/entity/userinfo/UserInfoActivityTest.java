package com.lanveria.entity.userinfo;

import static com.lanveria.entity.hall.HallActivityTest.tap;
import static com.lanveria.entity.hall.HallActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanveria.AppDriver;
import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.entity.hall.HallActivityTest;
import com.lanveria.stub.php.PhpStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
	@Test
	public void profileEditsTheNicknameAndListsTheGoods() {
		AppDriver d = HallActivityTest.toHall();
		PhpStub.User u = HallActivityTest.user();
		PHPCMDConstants.CURRENT_SID = "79"; // the account kind that may edit its profile
		tap(d, "function_head");
		assertEquals(u.nick, text(d, "nickname"));
		tap(d, "nick_img");
		d.type("nickname_edit", "  ");
		tap(d, "ok_button");
		d.settle(500);
		assertTrue(d.screen(), u.nick.startsWith("Player"));
		d.type("nickname_edit", "Ace King");
		tap(d, "ok_button");
		d.settle(1000);
		assertEquals("Ace King", u.nick);
		u.extra.put("market.unused", new java.util.LinkedHashMap<Integer, Integer>(java.util.Collections.singletonMap(10, 2)));
		tap(d, "user_good");
		d.settle(1500);
		assertTrue(d.texts(), d.texts().contains("Lucky charm"));
	}
}
