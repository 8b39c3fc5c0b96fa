package com.solratro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorraro.message.MessageCenter;
import com.dorraro.message.RoomPlayer;
import com.lanveria.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoPopupWindowTest {
	/** Tapping another player shows their info; a prop thrown at them is paid at the PHP server (one fewer left). */
	@Test
	public void propThrownAtAnotherPlayer() {
		AppDriver d = TableFixture.atTable();
		TableFixture.sit(d, 1);
		com.lanveria.message.MessageCenter.getInstance().getPropCounts().put("64", 3);
		TableFixture.touch(d, 2);
		String name = ((android.widget.TextView) d.find("name")).getText().toString();
		RoomPlayer other = null;
		for (int i = 1; i <= 9; i++) {
			RoomPlayer p = MessageCenter.getInstance().getPlayer(i);
			if (p != null && p.getName().equals(name) && i != 1) {
				other = p;
			}
		}
		assertTrue(d.screen(), other != null);
		d.settle(500);
		d.tap("tool3");
		com.lanveria.stub.php.PhpStub.User me = AppDriver.php.user(com.lanveria.message.MessageCenter.getInstance().getMid());
		for (int i = 0; i < 30 && me.extra.get("extras.lastProp") == null; i++) {
			d.settle(100);
		}
		assertTrue(String.valueOf(me.extra.get("extras.lastProp")), String.valueOf(me.extra.get("extras.lastProp")).contains("\"ptype\":\"3\""));
		assertEquals(me.extra.get("extras.props"), com.lanveria.message.MessageCenter.getInstance().getPropCounts().get("64"));
	}
}
