package com.lanveria.entity.halllist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dorraro.RoomActivity;
import com.lanveria.AppDriver;
import com.lanveria.entity.market.fb.MarketActivityFb;
import com.lanveria.common.AccountUtil;
import com.lanveria.message.MessageCenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import com.lanveria.common.LanveriaApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HallListActivityTest {
	/** From the launcher: login, then the hall's lobby button. */
	static AppDriver openList() {
		AppDriver app = AppDriver.launch();
		app.settle(2500);
		click(app, "login_kakao");
		app.settle(2500);
		click(app, "game_lobby");
		app.settle(1000);
		assertEquals(app.screen(), HallListActivity.class, app.current().getClass());
		return app;
	}

	@Test
	public void tabsAndSwipesShowEachLevelsTables() {
		AppDriver app = openList();
		app.tap("newplatform").settle(500);
		assertTrue(app.screen(), app.texts().contains("1002 / Table 1002"));
		assertFalse(app.texts().contains("Table 2002"));
		((ViewPager) app.find("viewpager")).setCurrentItem(3);
		app.settle(500);
		assertTrue(app.screen(), app.texts().contains("4002 / Table 4002"));
		// The JSON form of the same call (the auto-start path).
		LanveriaApp.getInstance().autoStart = true;
		try {
			((ViewPager) app.find("viewpager")).setCurrentItem(1);
			app.settle(500);
		} finally {
			LanveriaApp.getInstance().autoStart = false;
		}
		assertTrue(app.screen(), app.texts().contains("2002 / Table 2002"));
	}

	/** The tids of the rows shown, in their order. */
	static List<Integer> tids(AppDriver app) {
		List<Integer> ids = new ArrayList<>();
		for (Map<String, Object> row : ((HallListActivity) app.current()).roomAdapterData) {
			ids.add((Integer) row.get("text1"));
		}
		return ids;
	}

	static void click(AppDriver app, String id) {
		AccountUtil.refreshAccount();
		app.tap(id);
	}

	@Test
	public void sortFilterKeptAndSearchByNumber() {
		AppDriver app = openList();
		click(app, "newplatform");
		app.settle(300);
		// Opened sorted by buy-in, descending; a tap on the id column keeps the direction, a second flips it.
		assertEquals(Arrays.asList(1006, 1003, 1004, 1001, 1002), tids(app));
		click(app, "bianhao_name");
		assertEquals(Arrays.asList(1006, 1004, 1003, 1002, 1001), tids(app));
		click(app, "bianhao_name");
		assertEquals(Arrays.asList(1001, 1002, 1003, 1004, 1006), tids(app));
		assertTrue(app.find("order_1").isShown());

		// The filter popup: hide empty tables; the choice is kept when the list is opened again.
		click(app, "filter_but");
		click(app, "list_checkbox_kong");
		assertEquals(Arrays.asList(1002, 1003, 1004), tids(app));
		AccountUtil.refreshAccount();
		app.back();
		click(app, "game_lobby");
		app.settle(500);
		click(app, "newplatform");
		app.settle(300);
		assertFalse(tids(app).contains(1001));
		assertTrue(((HallListActivity) app.current()).listCheckboxCheckKong.getVisibility() == View.VISIBLE);
		((HallListActivity) app.current()).toggleHideEmptyRoom();

		// Search by table number; an unknown number leaves the list empty, an empty field shows all.
		app.type("edit_search", "1003");
		assertEquals(Arrays.asList(1003), tids(app));
		app.type("edit_search", "9999");
		assertEquals(Arrays.asList(), tids(app));
		app.type("edit_search", "");
		assertEquals(5, tids(app).size());
	}

	@Test
	public void theQuickChoiceListsTheQuickTables() {
		AppDriver app = openList();
		click(app, "chujiplatform");
		app.settle(300);
		click(app, "filter_but");
		click(app, "list_radio_quick");
		assertEquals(Arrays.asList(2005), tids(app));
	}

	/** The FB_TL login's filter popup also offers to hide the private (password) tables. */
	@Test
	public void theThaiLoginCanHideThePrivateTables() {
		AppDriver app = AppDriver.launch();
		app.settle(2500);
		click(app, "login_kakao");
		app.settle(2500);
		com.lanveria.login.LoginType was = LanveriaApp.getLoginMethod();
		LanveriaApp.setLoginMethod(com.lanveria.login.LoginType.FB_TL);
		try {
			click(app, "game_lobby");
			app.settle(1000);
			click(app, "newplatform");
			app.settle(300);
			assertTrue(tids(app).contains(1006));
			click(app, "filter_but");
			click(app, "private_checkbox");
			assertEquals(Arrays.asList(1003, 1004, 1001, 1002), tids(app));
			click(app, "private_checkbox");
		} finally {
			LanveriaApp.setLoginMethod(was);
		}
	}

	@Test
	public void tapATableOpensItsRoomWithThatTid() {
		AppDriver app = openList();
		click(app, "newplatform");
		app.settle(300);
		HallListActivity list = (HallListActivity) app.current();
		ListView lv = (ListView) list.roomListViews.get(0);
		int row = tids(app).indexOf(1004) + lv.getHeaderViewsCount();
		lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, 0);
		Intent started = shadowOf(app.app).peekNextStartedActivity();
		assertEquals(RoomActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra("findroom", 0));
		assertEquals(1004, MessageCenter.getInstance().getTid());
	}

	@Test
	public void tablesBeyondTheUsersMoneyOfferTheShop() {
		AppDriver app = openList();
		// The first tap loads the senior tables (whether its own second call already sees them cached
		// depends on the load's speed); the second tap sorts them.
		click(app, "gaojiplatform");
		app.settle(500);
		// Senior buy-ins start at 100,000; the user has 20,000: the buy bar comes down.
		click(app, "gaojiplatform");
		assertTrue(app.find("btn_buy").isShown());
		app.find("btn_buy").performClick();
		Intent started = shadowOf(app.app).peekNextStartedActivity();
		assertEquals(MarketActivityFb.class.getName(), started.getComponent().getClassName());
	}
}
