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

	/**
	 * With the kick and rescue cards bought in the hall's shop, at the table: another player is offered the props (a
	 * prop thrown plays its animation) and the kick card; when short of money, one's own seat offers the rescue card.
	 */
	@Test
	public void propsAndCardsBoughtAreOfferedAtTheTable() {
		AppDriver.startServers();
		AppDriver.table.reset();
		MessageCenter.getInstance().clearAll();
		com.dorraro.message.ChatController.getInstance().clearAll();
		com.lanveria.entity.market.fb.MarketShop s = new com.lanveria.entity.market.fb.MarketShop(7);
		com.lanveria.stub.php.PhpStub.User me = s.user;
		try {
			s.tab(1);
			for (int row : new int[] { 3, 4 }) { // the kick card (5 coins), the rescue card (2 coins)
				buy(s, row, com.lanveria.androidmarket.kakao.R.id.market_prop_arrow);
				buy(s, row, com.lanveria.androidmarket.kakao.R.id.market_prop_purchase);
				s.tap("BtnOK").tap("BtnOK");
			}
			AppDriver d = s.d;
			d.back();
			TableFixture.waitFor(d, "quick_start");
			com.lanveria.common.AccountUtil.refreshAccount();
			d.tap("quick_start").orient().settle(800);
			assertTrue(d.screen(), d.current() instanceof com.dorraro.RoomActivity);
			TableFixture.sit(d, 1);
			RoomPlayer other = AddFriendPopupWindowTest.tapOther(d);
			d.tap("tool3").settle(500);
			java.util.List<String> lines = com.dorraro.message.ChatController.getInstance().getChatLines();
			assertTrue(lines.toString(), !lines.isEmpty() && lines.get(lines.size() - 1).contains("threw an egg at " + other.getName()));
			AddFriendPopupWindowTest.tapOther(d);
			d.tap("useproperty").settle(300);
			assertTrue(d.texts(), d.texts().contains("card_num: Owned: 1") && !d.texts().contains("Rescue card"));
			d.back();
			me.money = 100;
			com.lanveria.message.MessageCenter.getInstance().setMmoney(100);
			TableFixture.touch(d, 5);
			d.settle(500);
			d.tap("useproperty").settle(300);
			assertTrue(d.texts(), d.texts().contains("card_name: Rescue card") && d.texts().contains("card_num: Owned: 1"));
		} finally {
			for (String key : new String[] { "market.unused", "market.used", "market.coins", "market.history", "extras.props", "extras.lastProp" }) {
				me.extra.remove(key);
			}
			me.money = 20000;
		}
	}

	private static void buy(com.lanveria.entity.market.fb.MarketShop s, int row, int id) {
		com.lanveria.common.AccountUtil.refreshAccount();
		((android.widget.ListView) s.d.find("vip_list")).getChildAt(row).findViewById(id).performClick();
		s.d.settle(400);
	}
}
