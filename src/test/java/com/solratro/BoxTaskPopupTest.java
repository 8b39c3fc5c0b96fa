package com.solratro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dorraro.message.ChatController;
import com.lanveria.AppDriver;
import com.lanveria.common.LanveriaApp;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.stub.php.PhpStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BoxTaskPopupTest {
	/** Seated, the treasure box counts down and opens; its popup claims the box (Members.playReward) and a finished mission (Missions.finish). */
	@Test
	public void treasureBoxAndMission() {
		AppDriver.startServers();
		AppDriver.php.state.put("room.boxSeconds", 1);
		try {
			AppDriver d = TableFixture.atTable();
			PhpStub.User me = AppDriver.php.user(com.lanveria.message.MessageCenter.getInstance().getMid());
			me.extra.remove("social.mission.DailyLogin");
			TableFixture.sit(d, 1);
			String open = LanveriaApp.getInstance().getString(R.string.get_goldbox);
			TableFixture.playToFlop(d);
			TableFixture.touch(d, 13);
			TableFixture.waitFor(d, "get_but2");
			assertEquals(d.screen(), open, ((TextView) d.find("get_but1")).getText().toString());
			long money = me.money;
			d.tap("get_but1");
			for (int i = 0; i < 30 && me.money == money; i++) {
				d.settle(100);
			}
			assertEquals(money + 500, me.money);
			assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("500"));
			d.settle(500);
			// a daily login reward is waiting: the reloaded list offers it (Members.setMoney) first
			com.lanveria.message.MessageCenter.getInstance().setEveryDayAcca(1);
			d.tap("get_but2");
			for (int i = 0; i < 30 && me.money == money + 500; i++) {
				d.settle(100);
			}
			assertEquals("2", me.extra.get("social.mission.DailyLogin"));
			d.settle(500);
			d.tap("get_but2");
			for (int i = 0; i < 30 && me.money == money + 1000; i++) {
				d.settle(100);
			}
			// the toast tells the amount won; the money is the server's new balance
			assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("$1000 "));
			assertEquals(me.money, com.lanveria.message.MessageCenter.getInstance().getMmoney());
		} finally {
			AppDriver.php.state.remove("room.boxSeconds");
			AppDriver.php.user(com.lanveria.message.MessageCenter.getInstance().getMid()).extra.remove("social.dailyMoney");
			com.lanveria.message.MessageCenter.getInstance().setEveryDayAcca(0);
		}
	}

	/** Five hands played at the table finish the "Play 5 hands" mission; the box popup claims its reward. */
	@Test
	public void fiveHandsFinishTheHandsMission() {
		AppDriver.startServers();
		com.lanveria.stub.table.TableServer t = AppDriver.table;
		t.nextHandDelay = 5000; // no hand before the player sits
		t.botDelay = 20;
		t.turnTimeout = 100;
		try {
			AppDriver d = TableFixture.atTable();
			PhpStub.User me = AppDriver.php.user(com.lanveria.message.MessageCenter.getInstance().getMid());
			me.extra.put("social.mission.DailyLogin", "2"); // claimed already: the hands mission is listed first
			// as in a new process, no missions are loaded yet (an earlier test's player's stay in the app's memory)
			com.lanveria.message.MessageCenter.getInstance().setMissions(new java.util.ArrayList<java.util.Map<String, String>>());
			t.nextHandDelay = 200;
			TableFixture.sit(d, 1);
			for (int i = 0; i < 300 && me.hands < 5; i++) {
				d.settle(100);
			}
			assertTrue("hands played: " + me.hands, me.hands >= 5);
			t.turnTimeout = 15000; // the player's own turns now: the box opens once the hand type is known (the flop)
			TableFixture.playToFlop(d);
			TableFixture.touch(d, 13);
			TableFixture.waitFor(d, "get_but2");
			long money = me.money;
			d.tap("get_but2");
			for (int i = 0; i < 30 && !"2".equals(me.extra.get("social.mission.PlayHands")); i++) {
				d.settle(100);
			}
			assertEquals("2", me.extra.get("social.mission.PlayHands"));
			assertEquals(money + 1000, me.money);
		} finally {
			// the stand-in's own timings: later tests play at its pace
			t.botDelay = 800;
			t.nextHandDelay = 3000;
			t.turnTimeout = 15000;
		}
	}

	/** The rescue card used on one's own seat (money under the relief line) is spent at the PHP server and tops the money up. */
	@Test
	@SuppressWarnings("unchecked")
	public void rescueCard() {
		AppDriver d = TableFixture.atTable();
		PhpStub.User me = AppDriver.php.user(com.lanveria.message.MessageCenter.getInstance().getMid());
		me.extra.remove("room.boxDue"); // no box paid (and props reloaded) on sitting
		TableFixture.sit(d, 1);
		me.money = 100;
		com.lanveria.message.MessageCenter.getInstance().setMmoney(100);
		((java.util.Map<Integer, Integer>) me.extra.computeIfAbsent("market.unused", k -> new java.util.HashMap<Integer, Integer>())).put(33, 1);
		com.lanveria.message.MessageCenter.getInstance().getPropCounts().put("33", 1);
		TableFixture.touch(d, 5);
		d.settle(500);
		d.tap("useproperty").settle(500);
		d.tap("card_use");
		for (int i = 0; i < 30 && me.money == 100; i++) {
			d.settle(100);
		}
		assertEquals(2000, me.money);
		assertEquals(2000, com.lanveria.message.MessageCenter.getInstance().getMmoney());
	}
}
