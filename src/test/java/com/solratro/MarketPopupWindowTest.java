package com.solratro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorraro.message.ChatController;
import com.lanveria.AppDriver;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.message.MessageCenter;
import com.lanveria.stub.php.PhpStub;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MarketPopupWindowTest {
	/** Too little money to sit: the offer's "Go to the shop" opens the table's shop; its purchase makes a server order and stays unpaid. */
	@Test
	public void lowMoneyOfferOpensTheTableShopWhosePurchaseStaysUnpaid() throws Exception {
		AppDriver d = TableFixture.atTable();
		PhpStub.User me = AppDriver.php.user(MessageCenter.getInstance().getMid());
		MessageCenter.getInstance().setMmoney(100); // below the table's minimum buy-in (200)
		TableFixture.touch(d, 1);
		assertTrue(d.screen(), d.texts().contains(d.app.getString(R.string.room_money_less3)));
		d.tap("BtnOK").settle(1000); // "Go to the shop"
		String shop = d.texts();
		assertTrue(shop, shop.contains("market_chips: 100") && shop.contains("market_item_name: 20,000 chips"));
		long money = me.money;
		d.tap("market_item_purchase").settle(500);
		JSONObject order = ((JSONObject) AppDriver.php.state.get("market.lastOrder")).getJSONObject("pcenterData");
		assertEquals(me.sitemid, order.getString("sitemid"));
		assertEquals(101, order.getInt("id"));
		assertEquals(d.app.getString(R.string.not_checkoutpay), ShadowToast.getTextOfLatestToast());
		assertEquals(money, me.money);
		assertFalse(ChatController.getInstance().isSeated());
	}

	/** The server's displayRoomShop (the hall's Feedback.replyCount) shows the table's shop button; it opens the table's shop. */
	@Test
	public void theShopButtonOpensTheTableShop() {
		AppDriver d = TableFixture.atTable();
		d.settle(500);
		d.tap("market_but").settle(1000);
		assertTrue(d.texts(), d.texts().contains("market_item_name: 20,000 chips"));
	}

	/** At a table of level 500 the dealer takes a tip: tap the dealer, then the tip button; the server gets the level as the tip. */
	@Test
	public void tippingTheDealerSendsTheTip() {
		AppDriver d = TableFixture.atTable(500);
		TableFixture.sit(d, 1);
		d.tap("roomgirl").settle(600);
		d.tap("smallfeebtn").settle(800);
		assertTrue(AppDriver.table.received.toString(), AppDriver.table.received.contains("msg 11 1 500"));
		assertFalse(d.current().findViewById(R.id.smallfeebtn).isShown());
	}
}
