package com.lanveria.entity.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dorraro.RoomActivity;
import com.lanveria.AppDriver;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.AppConfig;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.entity.DailyTasks.DailyTasksActivity;
import com.lanveria.entity.billboard.BillboardActivity;
import com.lanveria.entity.gradedesc.GradeDescActivity;
import com.lanveria.entity.halllist.HallListActivity;
import com.lanveria.entity.help.HelpActivity;
import com.lanveria.entity.interact.InteractActivity;
import com.lanveria.entity.market.fb.MarketActivityFb;
import com.lanveria.entity.match.MatchActivity;
import com.lanveria.entity.message.MessageCenterActivity;
import com.lanveria.entity.set.SetActivity;
import com.lanveria.entity.userinfo.UserInfoActivity;
import com.lanveria.login.androidmarket.LoginAndroidMarketActivity;
import com.lanveria.message.MessageCenter;
import com.lanveria.stub.php.PhpStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HallActivityTest {

	/** Launcher, login with the Kakao button, then the hall (a new player each time). */
	public static AppDriver toHall() {
		AppDriver d = AppDriver.launch();
		d.settle(2500);
		tap(d, "login_kakao");
		d.settle(2500);
		assertTrue(d.screen(), d.current() instanceof HallActivity);
		return d;
	}

	/** Taps past the app's guard against double taps. */
	public static void tap(AppDriver d, String id) {
		AccountUtil.refreshAccount();
		d.tap(id);
	}

	/** A finger lifted on the view (switches and drawn views react to touches, not clicks). */
	public static void touch(View v) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	public static String text(AppDriver d, String id) {
		return ((TextView) d.find(id)).getText().toString();
	}

	public static PhpStub.User user() {
		return AppDriver.php.user(MessageCenter.getInstance().getMid());
	}

	/** Back from a screen the hall opened: the hall is built again. */
	public static void backToHall(AppDriver d) {
		AccountUtil.refreshAccount();
		d.back();
		d.settle(1200);
		assertTrue(d.screen(), d.current() instanceof HallActivity);
	}

	@Test
	public void hallShowsTheUserAndReloadsHisStats() {
		AppDriver d = toHall();
		PhpStub.User u = user();
		assertEquals(u.nick, text(d, "function_nickname"));
		assertTrue(d.texts(), d.texts().contains("$20,000"));
		assertEquals("LV0 Newcomer", text(d, "function_level"));
		assertEquals("1", text(d, "function_message_num"));
		// games played since: the hall asks the server again when it is built
		u.exp = 350;
		u.extra.put("winCount", 3);
		u.extra.put("loseCount", 1);
		tap(d, "text_setting");
		backToHall(d);
		assertEquals("LV2 Apprentice", text(d, "function_level"));
		assertEquals("50/300", text(d, "function_experience"));
		assertEquals("Won 3 / Lost 1 (75%)", text(d, "function_winrate"));
	}

	@Test
	public void eachHallButtonOpensItsScreen() {
		AppDriver d = toHall();
		Object[] screens = { "game_lobby", HallListActivity.class, "konckout_match", MatchActivity.class,
				"text_setting", SetActivity.class, "text_help", HelpActivity.class, "function_rewards", DailyTasksActivity.class,
				"text_messages", MessageCenterActivity.class, "text_friends", InteractActivity.class,
				"text_market", MarketActivityFb.class, "text_honor", BillboardActivity.class,
				"function_head", UserInfoActivity.class, "level_help_but", GradeDescActivity.class };
		for (int i = 0; i < screens.length; i += 2) {
			tap(d, (String) screens[i]);
			d.settle(300);
			assertEquals((String) screens[i], screens[i + 1], d.current().getClass());
			backToHall(d);
		}
		tap(d, "text_activity");
		assertEquals("There are no events right now.", ShadowToast.getTextOfLatestToast());
		tap(d, "quick_start");
		assertEquals(RoomActivity.class, d.current().getClass());
	}

	@Test
	public void speakerOpensTheMessagePopupOrTheBuyTip() {
		AppDriver d = toHall();
		tap(d, "function_imagexiaolaba");
		assertTrue(d.texts(), d.texts().contains("You have no speakers left."));
		MessageCenter.getInstance().setSpeakerCount(2);
		tap(d, "function_imagexiaolaba");
		d.find("popupwindow_demo01_ETUername");
	}

	@Test
	public void redeemCodeTypedOrScanned() {
		AppDriver d = toHall();
		PrefsCache.HUODONG_DUIJIANG = 1;
		tap(d, "text_setting");
		backToHall(d);
		long before = user().money;
		tap(d, "enter_duijiang_button");
		tap(d, "duihuanma_enter");
		d.type("duihuanma_edittext", "WELCOME100");
		tap(d, "duihuan_ok_button");
		d.settle(1000);
		assertEquals(before + 1000, user().money);
		d.find("money_result_ok");
		// the same code again, from the QR scanner's result: already used (-4)
		HallActivity hall = (HallActivity) d.current();
		hall.onActivityResult(1, 1, new Intent().putExtra("CODE", "WELCOME100"));
		d.settle(1000);
		d.find("result_fail");
		assertEquals(before + 1000, user().money);
	}

	@Test
	public void backAsksToLeaveAndLogoutReturnsToLogin() {
		AppDriver d = toHall();
		backToHall(d);
		assertEquals("Exit game", text(d, "newGiftBag_exit"));
		tap(d, "newGiftBag_backGame");
		tap(d, "function_out");
		assertEquals("Log out", text(d, "newGiftBag_exit"));
		tap(d, "newGiftBag_exit");
		d.settle(500);
		assertEquals(LoginAndroidMarketActivity.class, d.current().getClass());
	}

	@Test
	public void levelFollowsExperience() {
		HallActivity hall = (HallActivity) toHall().current();
		TextView exp = hall.findViewById(com.lanveria.androidmarket.kakao.R.id.function_experience);
		int[] cases = { 0, 0, 50, 0, 99, 0, 100, 1, 299, 1, 600, 3, 49999, 13 };
		String[] shown = { "0/0", "50/100", "99/100", "0/200", "199/200", "0/400", "14999/15000" };
		for (int i = 0; i < cases.length; i += 2) {
			assertEquals("exp " + cases[i], cases[i + 1], hall.getLevelProgress(cases[i]));
			assertEquals(shown[i / 2], exp.getText().toString());
		}
	}

	@Test
	public void moneyIsShownWithCommas() {
		assertEquals("999", AppConfig.formatWithCommas(999));
		assertEquals("1,000", AppConfig.formatWithCommas(1000));
		assertEquals("123,456", AppConfig.formatWithCommas(123456));
		assertEquals("1,234,567", AppConfig.formatWithCommas(1234567));
	}
}
