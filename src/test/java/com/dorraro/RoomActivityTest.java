/*
 * Plays the card table end to end under Robolectric through AppDriver, its table server and its
 * PHP server. login resets the table server, speeds it up, clears the ChatController and
 * MessageCenter singletons and logs in; quickStart then enters table 1 in landscape. The touch
 * helpers turn seat and button indexes into screen points from the layout configs and send them to
 * the room as down-up pairs. Each test asserts on the commands the table server received, on
 * ChatController and MessageCenter state, and on what is shown. The @After method puts the
 * server's timings back.
 */
package com.dorraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.dorraro.config.land.LandDimens;
import com.dorraro.config.land.LandSlotConfig;
import com.dorraro.config.land.LevelConfig;
import com.dorraro.message.ChatController;
import com.dorraro.message.MessageCenter;
import com.dorraro.message.RoomPlayer;
import com.lanveria.AppDriver;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.CanvasRenderer;
import com.lanveria.entity.hall.HallActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPowerManager;

/** The card table from the hall's quick start, against the PHP and table stand-ins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomActivityTest {
	private AppDriver app;
	private RoomActivity room;
	/**
	 * The shared singleton read by myTurn, awaitTurn and the assertions.
	 */
	private final ChatController cc = ChatController.getInstance();

	/**
	 * login changes static timing fields on AppDriver.table that outlive this test, so they are
	 * restored after each one.
	 */
	@After
	public void tableDefaults() {
		// the stand-in's own timings: later tests play at its pace
		AppDriver.table.botDelay = 800;
		AppDriver.table.nextHandDelay = 3000;
		AppDriver.table.turnTimeout = 15000;
	}

	/** Logs in from the launcher to the hall; the table stand-in starts fresh and acts fast. */
	private void login() {
		AppDriver.startServers();
		AppDriver.table.reset();
		// Bots and the next hand move quickly, while the long turn timeout keeps this player's
		// turn from expiring while the test polls.
		AppDriver.table.botDelay = 50;
		AppDriver.table.nextHandDelay = 300;
		AppDriver.table.turnTimeout = 20000;
		// the table state a room left behind (leaving clears it; earlier tests may not have left)
		ChatController.getInstance().clearAll();
		MessageCenter.getInstance().clearAll();
		app = AppDriver.launch();
		app.settle(2500);
		app.tap("login_kakao").settle(1500);
	}

	/** Quick start from the hall; the room turns to landscape as it asks. */
	private void quickStart() {
		login();
		app.tap("quick_start").orient().settle(600);
		room = (RoomActivity) app.current();
	}

	private void touch(int x, int y) {
		AccountUtil.refreshAccount(); // a tap half a second after the last one
		// A down and an up at the same point make one tap, and the 200 ms settle lets the room
		// react.
		room.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		room.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		app.settle(200);
	}

	private void tapSeat(int seat) {
		// Aims at the centre of the seat's box: its left plus half the width, its top plus half
		// the height.
		touch(LevelConfig.lookupTableB(seat) + LevelConfig.getLimitE() / 2, LevelConfig.lookupTableC(seat) + LevelConfig.getLimitF() / 2);
	}

	/** The action buttons 0..2 (fold, call/check, raise). */
	private void tapButton(int i) {
		// Aims at the centre of action slot i.
		touch(LandSlotConfig.getSlotPosition(i) + LandDimens.landDimen07 / 2, LandSlotConfig.getBaseHeight() + LandDimens.landDimen08 / 2);
	}

	private void sit(int seat) {
		tapSeat(seat);
		AccountUtil.refreshAccount();
		app.tap("buychipOK").settle(300);
	}

	private boolean myTurn() {
		// It is this player's turn when seated, the active seat is this seat, and the button mode
		// is above 1.
		return cc.isSeated() && cc.getActiveSeat() == cc.getSeatId() && cc.getButtonMode() > 1;
	}

	private void awaitTurn() {
		// Polls for at most 100 steps of 100 ms, ten seconds of settled time.
		for (int i = 0; i < 100 && !myTurn(); i++) {
			app.settle(100);
		}
		assertTrue("no turn came: " + AppDriver.table.received + " seat " + cc.getSeatId() + " active " + cc.getActiveSeat() + " mode " + cc.getButtonMode() + " started " + cc.isStarted(), myTurn());
	}

	private RoomPlayer player(int seat) {
		return MessageCenter.getInstance().getPlayer(seat);
	}

	@Test
	public void quickStartShowsTheLoadingOverlayThenTheTable() {
		login();
		app.tap("quick_start").orient();
		room = (RoomActivity) app.current();
		assertTrue(app.find("textview").isShown());
		app.settle(600);
		assertTrue(room.roomReady);
		assertFalse(room.isLoading());
		// Only the enter command for table 1 has been sent so far.
		assertEquals("[enter 1]", AppDriver.table.received.toString());
		assertEquals(9, cc.getMaxPlayers());
		assertEquals("Alice", player(2).getName());
		assertEquals("Bob", player(7).getName());
		// the screen stays on at the table, also after the user leaves the app for a moment
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// Pausing and stopping the activity releases the wake lock, and restarting and resuming it
		// takes the lock again.
		app.stack.peek().pause().stop();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		app.stack.peek().restart().resume();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void aChosenTableFromTheRoomListOpensByItsId() {
		login();
		com.lanveria.message.MessageCenter.getInstance().setTid(1);
		app.start(new Intent(app.app, RoomActivity.class).putExtra(RoomActivity.findRoomKey, 1));
		app.orient().settle(600);
		assertTrue(((RoomActivity) app.current()).roomReady);
		assertEquals("[enter 1]", AppDriver.table.received.toString());
	}

	/** Row 2003 of the room list opens table 2003 with its blinds (100/200) and buy-ins; a hand is played there. */
	@Test
	public void aListedTableOpensWithItsBlindsAndAHandIsPlayed() {
		login();
		AccountUtil.refreshAccount();
		app.tap("game_lobby").settle(1000);
		AccountUtil.refreshAccount();
		app.tap("chujiplatform").settle(500);
		android.view.View item = row(app.current().getWindow().getDecorView(), "2003 / Table 2003");
		// Climbs from the matched text up to the list's own row view, which performItemClick needs
		// together with its position.
		while (!(item.getParent() instanceof android.widget.ListView)) {
			item = (android.view.View) item.getParent();
		}
		android.widget.ListView list = (android.widget.ListView) item.getParent();
		list.performItemClick(item, list.getPositionForView(item), 0);
		app.settle(300);
		app.orient().settle(600);
		room = (RoomActivity) app.current();
		assertTrue(room.roomReady);
		assertEquals("[enter 2003]", AppDriver.table.received.toString());
		assertEquals(100, cc.getBlind());
		tapSeat(4);
		String popup = app.texts();
		// This table's buy-in bounds, which differ from table 1's.
		assertTrue(popup, popup.contains("minchip: $2,000") && popup.contains("maxchip: $20,000"));
		AccountUtil.refreshAccount();
		app.tap("buychipOK").settle(300);
		int played = MessageCenter.getInstance().getPlayedCount();
		// Plays check or call whenever it is this player's turn, for at most 200 polls, until the
		// played count goes up.
		for (int i = 0; i < 200 && MessageCenter.getInstance().getPlayedCount() == played; i++) {
			if (myTurn()) {
				tapButton(1);
			}
			app.settle(100);
		}
		assertEquals(AppDriver.table.received.toString(), played + 1, MessageCenter.getInstance().getPlayedCount());
	}

	/** The view showing this text under v, or null. */
	private static android.view.View row(android.view.View v, String text) {
		// Searches depth first in child order and returns the first shown TextView whose whole
		// text matches.
		if (v instanceof android.widget.TextView && v.isShown() && text.equals(((android.widget.TextView) v).getText().toString())) {
			return v;
		}
		for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
			android.view.View found = row(((android.view.ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void anEmptySeatOffersTheBuyInAndSeatsWithTheChipsBought() {
		quickStart();
		tapSeat(4);
		String popup = app.texts();
		// Table 1's buy-in bounds; the buy sent is 2000, as the command line below shows.
		assertTrue(popup, popup.contains("minchip: $200") && popup.contains("maxchip: $4,000"));
		AccountUtil.refreshAccount();
		app.tap("buychipOK").settle(300);
		assertEquals("[enter 1, sit 4 2000]", AppDriver.table.received.toString());
		assertEquals(4, cc.getSeatId());
		assertEquals(2000, RoomPlayer.getSelf().getChips());
	}

	@Test
	public void tooLittleMoneyGetsTheLowMoneyOffer() {
		quickStart();
		// 100 is below the 200 minimum buy-in, so the low-money tip appears instead of the
		// buy-chip popup.
		com.lanveria.message.MessageCenter.getInstance().setMmoney(100);
		tapSeat(4);
		app.settle(300);
		assertTrue(app.screen(), app.texts().contains(room.getString(com.lanveria.androidmarket.kakao.R.string.room_money_less3)));
		assertFalse(app.texts().contains("buychipOK"));
		assertFalse(cc.isSeated());
	}

	@Test
	public void aHandIsPlayedToTheShowdownAndTheNextStarts() {
		quickStart();
		sit(4);
		awaitTurn();
		RoomPlayer me = RoomPlayer.getSelf();
		assertTrue(me.getCard1() > 0 && me.getCard2() > 0);
		// Button mode 2 when there is an amount to call, 3 when a check is possible.
		assertEquals(cc.getCallChips() > 0 ? 2 : 3, cc.getButtonMode()); // fold, call or check, raise
		// The minimum chip-in is read before the tap, since the raise is expected to send exactly
		// this amount.
		long raise = cc.getMinChipIn();
		tapButton(2); // raise: the chip-in popup, then its confirm on the third button
		com.lanveria.common.BasePopup chipIn = room.getPopup(101);
		android.view.View content = chipIn.getPopupWindow().getContentView();
		// The third button's centre shifted by landDimen36 and landDimen37, so the point lands on
		// that button inside the popup's content view.
		int x = LandSlotConfig.getSlotPosition(2) + LandDimens.landDimen07 / 2 - LandDimens.landDimen36;
		int y = LandSlotConfig.getBaseHeight() + LandDimens.landDimen08 / 2 - LandDimens.landDimen37;
		content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		app.settle(300);
		assertTrue(AppDriver.table.received.toString(), AppDriver.table.received.contains("action 4 " + raise));
		int played = MessageCenter.getInstance().getPlayedCount();
		boolean botsShown = false; // the stand-in players' actions reach the table
		for (int i = 0; i < 200 && MessageCenter.getInstance().getPlayedCount() == played; i++) {
			if (myTurn()) {
				tapButton(1);
			}
			// Becomes true once, at any poll, both other seats show a subtitle.
			botsShown |= !player(2).getSubtitle().isEmpty() && !player(7).getSubtitle().isEmpty();
			app.settle(100);
		}
		assertEquals(played + 1, MessageCenter.getInstance().getPlayedCount());
		assertTrue(botsShown);
		long total = 0;
		int winners = 0;
		// Seats 2, 4 and 7 are the three players; their chips must still sum to 6000 after the
		// hand.
		for (int seat : new int[] { 2, 4, 7 }) {
			total += player(seat).getChips();
			// Seats in state 3 are counted as winners.
			winners += player(seat).getState() == 3 ? 1 : 0;
		}
		assertEquals(6000, total);
		assertTrue(winners >= 1);
		// Either all five board cards were dealt or the hand ended with a single winner.
		assertTrue(MessageCenter.getInstance().getBoardCards().length == 5 || winners == 1);
		for (int i = 0; i < 30 && !cc.isStarted(); i++) {
			app.settle(100);
		}
		assertTrue(cc.isStarted());
	}

	@Test
	public void aTurnLeftToTheTimerFoldsOrChecks() {
		quickStart();
		// A 300 ms turn lets the timer act before the test does.
		AppDriver.table.turnTimeout = 300;
		sit(4);
		awaitTurn();
		long call = cc.getCallChips();
		// Waits up to two seconds for the turn to move off seat 4.
		for (int i = 0; i < 20 && cc.getActiveSeat() == 4; i++) {
			app.settle(100);
		}
		// The client sent nothing after sitting down, so the action came from the timer.
		assertEquals("[enter 1, sit 4 2000]", AppDriver.table.received.toString());
		if (call > 0) {
			// With something to call, the expected state is 21; otherwise the subtitle must be the
			// check text.
			assertEquals(21, RoomPlayer.getSelf().getState());
		} else {
			assertEquals(room.getString(com.lanveria.androidmarket.kakao.R.string.look), RoomPlayer.getSelf().getSubtitle());
		}
	}

	@Test
	public void standUpThenLeaveBackToTheHall() {
		quickStart();
		sit(4);
		AccountUtil.refreshAccount();
		app.tap("menu_but").tap("stand");
		// The confirm dialog is tapped only when it appears.
		if (app.texts().contains("BtnOK")) {
			app.tap("BtnOK");
		}
		app.settle(300);
		assertTrue(AppDriver.table.received.toString(), AppDriver.table.received.contains("stand"));
		assertFalse(cc.isSeated());
		assertEquals(null, player(4));
		// Back asks to leave, and BtnOK confirms, which sends leave and returns to the hall.
		app.back().tap("BtnOK").settle(500);
		assertTrue(AppDriver.table.received.contains("leave"));
		assertEquals(HallActivity.class, app.current().getClass());
	}

	/** Draws one frame of the table's surface as its render thread would. */
	private Bitmap drawTable() throws Exception {
		// The renderer is a private field, so it is read by reflection.
		java.lang.reflect.Field f = com.lanveria.common.CanvasSurfaceView.class.getDeclaredField("renderer");
		f.setAccessible(true);
		CanvasRenderer renderer = (CanvasRenderer) f.get(room.surfaceView);
		android.util.DisplayMetrics dm = room.getResources().getDisplayMetrics();
		Bitmap bmp = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
		renderer.onDraw(new Canvas(bmp), 25, 1, 10);
		return bmp;
	}

	private static int painted(Bitmap bmp) {
		int n = 0;
		// Samples every fourth pixel in each direction and counts the non-zero ones.
		for (int x = 0; x < bmp.getWidth(); x += 4) {
			for (int y = 0; y < bmp.getHeight(); y += 4) {
				n += bmp.getPixel(x, y) != 0 ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void portraitAndLandscapeBothDrawTheTable() throws Exception {
		login();
		// The stored orientation is set to portrait before the quick start, so the room opens
		// upright without orient().
		com.lanveria.common.utils.ImageCache.putInt("is landscape or portrait:int", android.content.res.Configuration.ORIENTATION_PORTRAIT);
		app.tap("quick_start").settle(600);
		room = (RoomActivity) app.current();
		assertTrue(room.roomReady);
		Bitmap port = drawTable();
		assertTrue(port.getHeight() > port.getWidth());
		room.switchOrientation();
		app.orient().settle(300);
		Bitmap land = drawTable();
		assertTrue(land.getWidth() > land.getHeight());
		assertTrue(painted(port) > 0 && painted(land) > 0);
	}

	@Test
	public void aLostConnectionReconnectsToTheSameSeat() {
		quickStart();
		sit(4);
		awaitTurn();
		// After the drop the client enters table 1 again and keeps seat 4 without sending a new
		// sit.
		AppDriver.table.drop();
		app.settle(800);
		assertEquals("[enter 1, sit 4 2000, enter 1]", AppDriver.table.received.toString());
		assertEquals(4, cc.getSeatId());
		assertTrue(room.roomReady && !room.isFinishing());
	}

	@Test
	public void aFailedEnterShowsItsBannerAndGoesBack() {
		login();
		// Table 99 is one whose enter the table server refuses.
		com.lanveria.message.MessageCenter.getInstance().setTid(99);
		app.start(new Intent(app.app, RoomActivity.class).putExtra(RoomActivity.findRoomKey, 1));
		app.orient().settle(800);
		assertEquals("[enter 99]", AppDriver.table.received.toString());
		String shown = app.texts();
		assertTrue(shown, shown.contains(app.app.getString(com.lanveria.androidmarket.kakao.R.string.room_login_failed_message1)));
		app.tap("BtnOK").settle(300);
		assertFalse(app.current() instanceof RoomActivity);
	}

	/** The README's table example through AppRun's steps: sit with the offered buy-in and play a hand by touch to the showdown. */
	@Test
	public void theReadmeTableExamplePlaysAHandByTouchToTheShowdown() {
		login();
		java.util.List<int[]> shown = new java.util.ArrayList<int[]>();
		com.lanveria.stub.table.TableServer.HandListener hands = AppDriver.table.hands;
		// Wraps the hand listener so that this user's best cards are recorded and then passed on;
		// the finally block restores the original for later tests.
		AppDriver.table.hands = (uid, won, put, best, score) -> {
			if (best != null && uid == com.lanveria.message.MessageCenter.getInstance().getMid()) {
				shown.add(best);
			}
			hands.played(uid, won, put, best, score);
		};
		try {
			// The assertion below needs this run to end with a sit on seat 8 for 2000 and at least
			// one best hand recorded for this user.
			com.lanveria.AppRun.run(app, "tap:quick_start,orient,wait:1500,touch:82,46,tap:buychipOK,wait:1000,"
					+ "touch:320,301,wait:800,touch:320,301,wait:800,touch:320,301,wait:800,touch:320,301,wait:800,touch:320,301,wait:800");
		} finally {
			AppDriver.table.hands = hands;
		}
		assertTrue(AppDriver.table.received.toString(), AppDriver.table.received.toString().contains("sit 8 2000") && !shown.isEmpty());
	}
}
