/*
 * Runs the shop screen through the MarketShop helper, which logs a fresh user in and sets their
 * coins and chips on the stub server. The tests cover the goods listed on each tab and a store
 * purchase that creates a server order but stays unpaid. They also cover buying props with coins,
 * using props from the user's own list, and the order history.
 */
package com.lanveria.entity.market.fb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.message.MessageCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MarketActivityFbTest {
	@Test
	public void shopShowsBalanceAndTabsOfGoods() {
		MarketShop s = new MarketShop(42);
		assertEquals(MarketActivityFb.class, s.d.current().getClass());
		String chips = s.d.texts();
		assertTrue(chips, chips.contains("market_item_name: 20,000 chips") && chips.contains("market_item_price: $1.99"));
		String props = s.tab(1).d.texts();
		assertTrue(props, props.contains("market_prop_name: VIP card (7 days)") && props.contains("market_prop_price: 20 coins"));
		String coins = s.tab(2).d.texts();
		assertTrue(coins, coins.contains("market_item_name: 55 coins"));
		// tab() returns the same shop and driver, so the message and the checked text both come
		// from tab 3.
		assertTrue(s.tab(3).d.texts(), s.d.texts().contains("boyaabi_count: 42"));
	}

	@Test
	public void storePurchaseMakesAServerOrderAndStaysUnpaid() throws Exception {
		MarketShop s = new MarketShop(0);
		long money = s.user.money;
		s.tap("market_item_purchase");
		s.d.settle(500);
		// The order placed with the server is read back from the stub's "market.lastOrder".
		assertEquals("101", s.lastOrder().getJSONObject("pcenterData").get("id").toString());
		assertEquals("1001", s.lastOrder().getString("id"));
		assertEquals(s.d.app.getString(R.string.not_checkoutpay), ShadowToast.getTextOfLatestToast());
		// Neither chips nor coins change, since the purchase stays unpaid.
		assertEquals(money, s.user.money);
		assertEquals(0L, s.coins());
	}

	@Test
	public void buyPropsWithCoinsSingleAndQuantityOrOfferARecharge() {
		MarketShop s = new MarketShop(40);
		s.tab(1).tap("market_prop_arrow").tap("market_prop_purchase");
		s.tap("Btn_marketbuy"); // 10 lucky charms at 2 coins
		assertTrue(s.d.texts(), s.d.texts().contains(s.d.app.getString(R.string.market_buy_success_prop)));
		s.tap("BtnOK");
		s.d.settle(500);
		// 10 charms at 2 coins each cost 20, leaving 20 of the 40.
		assertEquals(20L, s.coins());
		String mine = s.d.texts();
		assertTrue(mine, mine.contains("boyaabi_count: 20") && mine.contains("up_context: Lucky charm") && mine.contains("down_context: 10"));
		s.tab(1);
		row(s, 1, R.id.market_prop_arrow);
		row(s, 1, R.id.market_prop_purchase); // VIP card, 20 coins
		s.tap("BtnOK");
		// The VIP card's 20 coins take the rest, down to 0.
		assertEquals(0L, s.coins());
		s.tap("BtnOK");
		assertTrue(s.d.texts(), s.d.texts().contains("up_context: VIP card (7 days)"));
		s.tab(1);
		row(s, 2, R.id.market_prop_arrow);
		row(s, 2, R.id.market_prop_purchase); // rebate card, 10 coins: too little money
		// With 0 coins the 10-coin card can't be bought, so a recharge is offered instead.
		s.tap("BtnOK");
		assertTrue(s.d.texts(), s.d.texts().contains(s.d.app.getString(R.string.meney_less_torecharge)));
	}

	@Test
	public void useAPropFromMyPropsAndTheRefusedOne() {
		MarketShop s = new MarketShop(0, 600000);
		java.util.Map<Integer, Integer> unused = new java.util.LinkedHashMap<>();
		unused.put(10, 2);
		unused.put(33, 1);
		s.user.extra.put("market.unused", unused);
		s.tab(3).tap("market_my_prop_subtab");
		s.tap("buy_goods").tap("BtnCancel"); // the confirm popup's right button: "Use"
		assertTrue(s.d.texts(), s.d.texts().contains("Lucky charm is now in use."));
		// Using one charm drops its unused count from 2 to 1.
		assertEquals(Integer.valueOf(1), unused.get(10));
		s.tap("BtnOK");
		row(s, 1, R.id.buy_goods); // the relief card while money is above the reward base
		s.tap("BtnCancel");
		assertEquals("You have too many chips to use a relief card.", MarketShop.banner());
		// The refused relief card keeps its count of 1.
		assertEquals(Integer.valueOf(1), unused.get(33));
	}

	@Test
	public void historyListsTheUsersOrders() {
		MarketShop s = new MarketShop(0);
		s.user.extra.put("market.history", com.lanveria.stub.php.PhpStub.arr(
				com.lanveria.stub.php.PhpStub.arr(12, "VIP card (7 days)", 1, "2024-05-01 10:00", 20, "", "0", "2")));
		s.tab(3).tap("market_history_subtab");
		String t = s.d.texts();
		assertTrue(t, t.contains("card_bewrite: VIP card (7 days)") && t.contains("2024-05-01 10:00"));
	}

	/**
	 * Clicks a view inside row i of vip_list, refreshing the account first as MarketShop's tap and
	 * tab do; getChildAt counts only rows on screen, so i is a visible position.
	 */
	static void row(MarketShop s, int i, int id) {
		com.lanveria.common.AccountUtil.refreshAccount();
		((ListView) s.d.find("vip_list")).getChildAt(i).findViewById(id).performClick();
		s.d.settle(400);
	}
}
