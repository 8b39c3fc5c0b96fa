/*
 * Drives the hall from the launcher: login with the Kakao button, the first login's guide and
 * popups, each hall button, stats reloaded from the server, a bought speaker's broadcast through
 * the message service, redeem codes, and the registration gift and daily reward. It also covers
 * leaving and logging out, and the level and money-format helpers. The static helpers toHall,
 * login, openGuideDoor, tap, touch and backToHall are also used by other screens' tests. login and
 * backToHall assert that the hall is current before returning, and print the screen when it is
 * not.
 */
package com.lanveria.entity.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorraro.RoomActivity;
import com.lanveria.AppDriver;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.AppConfig;
import com.lanveria.entity.DailyTasks.DailyTasksActivity;
import com.lanveria.entity.billboard.BillboardActivity;
import com.lanveria.entity.gradedesc.GradeDescActivity;
import com.lanveria.entity.halllist.HallListActivity;
import com.lanveria.entity.help.HelpActivity;
import com.lanveria.entity.huodong.ManyGameHuoDongActivity;
import com.lanveria.entity.interact.InteractActivity;
import com.lanveria.entity.market.fb.MarketActivityFb;
import com.lanveria.entity.match.MatchActivity;
import com.lanveria.entity.message.MessageCenterActivity;
import com.lanveria.entity.set.SetActivity;
import com.lanveria.entity.userinfo.UserInfoActivity;
import com.lanveria.login.androidmarket.LoginAndroidMarketActivity;
import com.lanveria.message.MessageCenter;
import com.lanveria.stub.php.PhpStub;
import com.message.socket.Msg_SocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class HallActivityTest {

	/** Launcher, login with the Kakao button, then the hall (a new player each time), past the first login's guide and popups. */
	public static AppDriver toHall() {
		// The guide is opened first, since the newbie popup that backToHall closes is shown once
		// the guide ends.
		AppDriver d = login(AppDriver.launch());
		openGuideDoor(d);
		// the newbie popup offers the tutorial or a quick game; back, then "keep playing", closes it
		backToHall(d);
		tap(d, "newGiftBag_backGame");
		return d;
	}

	/** Login with the Kakao button, then the hall. */
	static AppDriver login(AppDriver d) {
		// Settling 2.5 s before and after the tap lets the login screen appear and the server's
		// answer arrive before the hall is asserted.
		d.settle(2500);
		tap(d, "login_kakao");
		d.settle(2500);
		assertTrue(d.screen(), d.current() instanceof HallActivity);
		return d;
	}

	/** The first login's guide: the second page's left door is the right one; it opens and the guide ends. */
	static void openGuideDoor(AppDriver d) {
		android.widget.Gallery guide = (android.widget.Gallery) d.find("home_index");
		// The working door is on the second page. The 300 ms settle lets the gallery lay out that
		// page before its selected view is searched.
		guide.setSelection(1);
		d.settle(300);
		touch(guide.getSelectedView().findViewById(com.lanveria.androidmarket.kakao.R.id.home_index_frame_left));
		// The 3.2 s settle lets the door open and the guide end before the caller goes on.
		d.settle(3200);
	}

	/** Taps past the app's guard against double taps. */
	public static void tap(AppDriver d, String id) {
		// Without refreshAccount, taps run back to back without a half-second settle would be
		// dropped by the double-tap guard.
		AccountUtil.refreshAccount();
		d.tap(id);
	}

	/** A finger lifted on the view (switches and drawn views react to touches, not clicks). */
	public static void touch(View v) {
		// obtain(downTime 0, eventTime 0, action, x 1, y 1, meta 0): a press and a release at a
		// point inside the view, so it sees a whole touch.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	public static String text(AppDriver d, String id) {
		return ((TextView) d.find(id)).getText().toString();
	}

	public static PhpStub.User user() {
		// Looks up the server's record by the mid the client holds, so asserts compare what the
		// server stores.
		return AppDriver.php.user(MessageCenter.getInstance().getMid());
	}

	/** Back from a screen the hall opened: the hall is built again. */
	public static void backToHall(AppDriver d) {
		// The 1.2 s settle gives the hall time to be built again and to reload from the server.
		AccountUtil.refreshAccount();
		d.back();
		d.settle(1200);
		assertTrue(d.screen(), d.current() instanceof HallActivity);
	}

	@Test
	public void aNewPlayerSeesTheGuideAndTheNewbiePopupOnce() {
		// Only login, not toHall, so the guide is still showing.
		AppDriver d = login(AppDriver.launch());
		// a press that the gallery cancels leaves the door's still frame; the next press still opens it
		android.widget.Gallery guide = (android.widget.Gallery) d.find("home_index");
		guide.setSelection(1);
		d.settle(300);
		View door = guide.getSelectedView().findViewById(com.lanveria.androidmarket.kakao.R.id.home_index_frame_left);
		door.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// A DOWN followed by CANCEL is what a gallery sends when it takes over a gesture; the door
		// must still open on the next press.
		door.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
		openGuideDoor(d);
		assertEquals(View.GONE, d.current().findViewById(com.lanveria.androidmarket.kakao.R.id.home_index).getVisibility());
		String popup = d.texts();
		assertTrue(d.screen(), popup.contains("textTest2: Learn to play in a short tutorial, or jump straight into a quick game."));
		backToHall(d);
		tap(d, "newGiftBag_backGame");
		// Logs out through the hall's out button and the dialog's confirm, then signs the same
		// player in again, who must see neither the guide nor the first-login flag.
		tap(d, "function_out");
		tap(d, "newGiftBag_exit");
		d.settle(500);
		login(d);
		assertEquals(View.GONE, d.current().findViewById(com.lanveria.androidmarket.kakao.R.id.home_index).getVisibility());
		assertEquals(0, MessageCenter.getInstance().getIsFirstLogin());
	}

	@Test
	public void hallShowsTheUserAndReloadsHisStats() {
		AppDriver d = toHall();
		PhpStub.User u = user();
		assertEquals(u.nick, text(d, "function_nickname"));
		// A new player starts with 20,000 chips at LV0 and one message.
		assertTrue(d.texts(), d.texts().contains("$20,000"));
		assertEquals("LV0 Newcomer", text(d, "function_level"));
		assertEquals("1", text(d, "function_message_num"));
		// games played since: the hall asks the server again when it is built
		u.exp = 350;
		// 350 exp is LV2 with 50/300, since level 2 starts at 300 and spans 300. 3 wins out of 4
		// games is 75%.
		u.wins = 3;
		u.losses = 1;
		// Settings and back make the hall rebuild, which is when it reads the changed stats.
		tap(d, "text_setting");
		backToHall(d);
		assertEquals("LV2 Apprentice", text(d, "function_level"));
		assertEquals("50/300", text(d, "function_experience"));
		assertEquals("Won 3 / Lost 1 (75%)", text(d, "function_winrate"));
	}

	@Test
	public void eachHallButtonOpensItsScreen() {
		AppDriver d = toHall();
		assertEquals("5", text(d, "text_activity_num")); // the stand-in's five events
		// Pairs of a view id and the activity it must open; the loop steps by two and uses the id
		// as the failure message.
		Object[] screens = { "game_lobby", HallListActivity.class, "konckout_match", MatchActivity.class,
				"text_setting", SetActivity.class, "text_help", HelpActivity.class, "function_rewards", DailyTasksActivity.class,
				"text_messages", MessageCenterActivity.class, "text_friends", InteractActivity.class,
				"text_market", MarketActivityFb.class, "text_honor", BillboardActivity.class,
				"function_head", UserInfoActivity.class, "level_help_but", GradeDescActivity.class,
				"text_activity", ManyGameHuoDongActivity.class }; // events open from a hall reached again too
		for (int i = 0; i < screens.length; i += 2) {
			tap(d, (String) screens[i]);
			d.settle(300);
			assertEquals((String) screens[i], screens[i + 1], d.current().getClass());
			// Each button is tapped on a rebuilt hall, so the events button is also tested from a
			// hall reached again.
			backToHall(d);
		}
		tap(d, "quick_start");
		// No settle: the room is current right after the tap.
		assertEquals(RoomActivity.class, d.current().getClass());
	}

	@Test
	public void aSpeakerBoughtSendsAMessageThatThePlayersGet() {
		AppDriver d = toHall();
		PhpStub.User u = user();
		tap(d, "function_imagexiaolaba");
		assertTrue(d.texts(), d.texts().contains("You have no speakers left."));
		// One market coin is enough for the speaker to be bought.
		u.extra.put("market.coins", 1L);
		tap(d, "text_market");
		d.settle(500);
		((MarketActivityFb) d.current()).tabView.getTab(1).performClick();
		d.settle(500);
		ListView props = (ListView) d.find("vip_list");
		// The last prop row is the speaker; its arrow opens the row so the purchase button can be
		// clicked.
		props.getChildAt(props.getChildCount() - 1).findViewById(com.lanveria.androidmarket.kakao.R.id.market_prop_arrow).performClick();
		d.settle(300);
		// The purchase click follows the arrow click within the double-tap guard's half second.
		AccountUtil.refreshAccount();
		props.getChildAt(props.getChildCount() - 1).findViewById(com.lanveria.androidmarket.kakao.R.id.market_prop_purchase).performClick();
		d.settle(300);
		tap(d, "BtnOK");
		d.settle(500);
		assertEquals(1, u.speakers);
		backToHall(d);
		tap(d, "function_out");
		tap(d, "newGiftBag_exit");
		d.settle(500);
		login(d); // the count comes with the user's data
		Intent started = null; // the hall's message server service, run as Android runs it
		// Robolectric records started services without running them. The last one recorded is
		// built, created and started here.
		for (Intent i; (i = shadowOf(d.app).getNextStartedService()) != null;) {
			started = i;
		}
		ServiceController<Msg_SocketService> service = Robolectric.buildService(Msg_SocketService.class, started).create().startCommand(0, 1);
		try {
			// Waits up to 50 × 100 ms for the message server to receive this player's LOGIN line
			// before the speaker is used.
			for (int i = 0; i < 50 && !AppDriver.msg.received.contains("LOGIN " + u.mid + " " + u.nick); i++) {
				d.settle(100);
			}
			tap(d, "function_imagexiaolaba");
			assertEquals("1", text(d, "textviewiamge"));
			d.type("popupwindow_demo01_ETUername", "Good luck all");
			tap(d, "popupwindow_demo01_BtnOK");
			// Waits up to 30 × 100 ms for the broadcast, which starts with "nick: text" followed
			// by "#".
			for (int i = 0; i < 30 && !MessageCenter.getInstance().getBroadcastText().startsWith(u.nick + ": Good luck all#"); i++) {
				d.settle(100);
			}
			assertTrue(MessageCenter.getInstance().getBroadcastText(), MessageCenter.getInstance().getBroadcastText().startsWith(u.nick + ": Good luck all#"));
			// The speaker is spent on both the server and the client.
			assertEquals(0, u.speakers);
			assertEquals(0, MessageCenter.getInstance().getSpeakerCount());
		} finally {
			// The service is destroyed even when an assert fails, so it does not outlive the test.
			service.destroy();
		}
	}

	@Test
	public void redeemCodeTypedOrScanned() {
		AppDriver d = toHall(); // the server's config offers codes
		long before = user().money;
		tap(d, "enter_duijiang_button");
		tap(d, "duihuanma_enter");
		d.type("duihuanma_edittext", "WELCOME100");
		tap(d, "duihuan_ok_button");
		d.settle(1000);
		// WELCOME100 adds 1000 chips.
		assertEquals(before + 1000, user().money);
		// find fails the test if the success dialog's OK button is not shown.
		d.find("money_result_ok");
		// the same code again, from the QR scanner's result: already used (-4)
		HallActivity hall = (HallActivity) d.current();
		// The scanner's result reaches the hall as onActivityResult with request and result code 1
		// and the code in the CODE extra.
		hall.onActivityResult(1, 1, new Intent().putExtra("CODE", "WELCOME100"));
		d.settle(1000);
		d.find("result_fail");
		// The refused code leaves the balance where the first use put it.
		assertEquals(before + 1000, user().money);
	}

	@Test
	public void theRegistrationGiftIsOneDayADayThenTheDailyRewardThenNeither() {
		// login alone, so the registration gift window is still open.
		AppDriver d = login(AppDriver.launch());
		String gift = d.texts();
		// A new player's second day is ready to collect; days three and four are not yet.
		assertTrue(gift, gift.contains("newGiftBag_registDay02_title: Ready to collect")
				&& gift.contains("newGiftBag_registDay03_title: Not yet") && gift.contains("newGiftBag_registDay04_title: Not yet"));
		long money = user().money;
		tap(d, "newGiftBag_getAward");
		d.settle(600);
		// Collecting this day's gift pays 2000 chips.
		assertEquals(money + 2000, user().money);
		try {
			tap(d, "text_setting");
			backToHall(d); // the daily reward, not the gift
			assertTrue(d.texts(), d.texts().contains("get_award: Collect") && !d.texts().contains("newGiftBag_getAward"));
			tap(d, "get_award");
			tap(d, "task_close");
			tap(d, "text_setting");
			backToHall(d); // neither, and the hall stops asking for the sign-in state
			// A sign-in state of 1 is what makes the hall stop asking.
			assertEquals(1, MessageCenter.getInstance().getSignState());
			tap(d, "enter_duijiang_button");
			tap(d, "zxing_enter");
			d.touch(100, 20).type("", "WELCOME100").touch(100, 70); // the scanner stand-in's field and OK
			d.settle(1500);
			// The scanner path pays the same 1000 chips as the typed code.
			assertEquals(d.texts(), "1000 chips", text(d, "duijiangresult_msg"));
		} finally {
			MessageCenter.getInstance().setTodayContinue(0); // the next test's player starts a new day, as a new process
		}
	}

	@Test
	public void backAsksToLeaveAndLogoutReturnsToLogin() {
		AppDriver d = toHall();
		backToHall(d);
		// Back from the hall opens the leave dialog; the out button opens the same dialog,
		// labelled "Log out".
		assertEquals("Exit game", text(d, "newGiftBag_exit"));
		tap(d, "newGiftBag_backGame");
		tap(d, "function_out");
		assertEquals("Log out", text(d, "newGiftBag_exit"));
		tap(d, "newGiftBag_exit");
		d.settle(500);
		// Logging out returns to the login screen.
		assertEquals(LoginAndroidMarketActivity.class, d.current().getClass());
	}

	@Test
	public void levelFollowsExperience() {
		HallActivity hall = (HallActivity) toHall().current();
		TextView exp = hall.findViewById(com.lanveria.androidmarket.kakao.R.id.function_experience);
		// Pairs of exp and expected level, with shown[i / 2] the experience text. Levels need 100,
		// 200, 300, 400 … in turn, so 299 is level 1 at 199/200 (299 − 100). 600 starts level 3 at
		// 0/400. 50000 shows level 14 at 15000/15000.
		int[] cases = { 0, 0, 50, 0, 99, 0, 100, 1, 299, 1, 600, 3, 49999, 13, 50000, 14 };
		String[] shown = { "0/0", "50/100", "99/100", "0/200", "199/200", "0/400", "14999/15000", "15000/15000" };
		for (int i = 0; i < cases.length; i += 2) {
			assertEquals("exp " + cases[i], cases[i + 1], hall.getLevelProgress(cases[i]));
			// getLevelProgress also sets the hall's experience text, which is checked after each
			// call.
			assertEquals(shown[i / 2], exp.getText().toString());
		}
	}

	@Test
	public void moneyIsShownWithCommas() {
		// Digits are grouped in threes from the right; 999 gets no comma.
		assertEquals("999", AppConfig.formatWithCommas(999));
		assertEquals("1,000", AppConfig.formatWithCommas(1000));
		assertEquals("123,456", AppConfig.formatWithCommas(123456));
		assertEquals("1,234,567", AppConfig.formatWithCommas(1234567));
	}
}
