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
	/** Tapping another player shows their info; a prop is paid at the PHP server then thrown; chips are given through the table. */
	@Test
	public void propAndChipsToAnotherPlayer() {
		AppDriver d = TableFixture.atTable();
		TableFixture.sit(d, 1);
		com.lanveria.message.MessageCenter.getInstance().getPropCounts().put("64", 3);
		TableFixture.touch(d, 2);
		assertTrue(d.screen(), d.texts().contains("Alice"));
		d.settle(500);
		d.tap("tool3").settle(1000);
		assertEquals(Integer.valueOf(4), com.lanveria.message.MessageCenter.getInstance().getPropCounts().get("64"));
		RoomPlayer alice = MessageCenter.getInstance().getPlayer(2);
		long before = alice.getChips();
		d.settle(500);
		TableFixture.touch(d, 2);
		d.settle(500);
		d.tap("chipgive").settle(800);
		assertTrue("Alice got chips: " + before + " -> " + alice.getChips(), alice.getChips() > before);
	}
}
