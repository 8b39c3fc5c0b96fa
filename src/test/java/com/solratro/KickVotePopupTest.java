package com.solratro;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorraro.message.ChatController;
import com.dorraro.message.MessageCenter;
import com.dorraro.message.RoomPlayer;
import com.lanveria.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KickVotePopupTest {
	/** The kick card used on another player starts a vote; the stand-in player agrees, and everyone is shown the result: kicked out. */
	@Test
	public void kickCardStartsAVote() {
		AppDriver d = TableFixture.atTable();
		TableFixture.sit(d, 1);
		com.lanveria.message.MessageCenter.getInstance().getPropCounts().put("37", 1);
		RoomPlayer other = AddFriendPopupWindowTest.tapOther(d);
		d.tap("useproperty").settle(500);
		d.tap("card_use");
		AddFriendPopupWindowTest.waitFor(d, "msg 8 " + other.getSeatId() + " " + other.getUid());
		TableFixture.waitFor(d, "kick_reuslt_info");
		assertTrue(d.texts(), d.texts().contains("2 agree, 0 disagree: kicked out"));
		assertNull(MessageCenter.getInstance().getPlayer(other.getSeatId()));
	}

	/** A vote started by another player asks this one, with a countdown: one disagreement of two keeps the player, agreement kicks. */
	@Test
	public void kickVoteCount() {
		AppDriver d = TableFixture.atTable();
		TableFixture.sit(d, 1);
		AppDriver.table.kick(2, 7);
		TableFixture.waitFor(d, "kick_disagree");
		assertTrue(d.texts(), d.texts().matches("(?s).*countdown: [23][0-9].*"));
		d.settle(500);
		d.tap("kick_disagree");
		TableFixture.waitFor(d, "kick_reuslt_info");
		assertTrue(d.texts(), d.texts().contains("1 agree, 1 disagree: stays"));
		assertNotNull(MessageCenter.getInstance().getPlayer(7));
		AppDriver.table.kick(7, 2);
		TableFixture.waitFor(d, "kick_ok");
		d.settle(500);
		d.tap("kick_ok");
		for (int i = 0; i < 30 && MessageCenter.getInstance().getPlayer(2) != null; i++) {
			d.settle(100);
		}
		assertTrue(d.texts(), d.texts().contains("2 agree, 0 disagree: kicked out"));
		assertNull(MessageCenter.getInstance().getPlayer(2));
	}
}
