package com.dorraro;

import static org.junit.Assert.assertEquals;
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
import com.lanveria.common.CanvasRenderer;
import com.lanveria.entity.hall.HallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The card table from the hall's quick start, against the PHP and table stand-ins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomActivityTest {
	private AppDriver app;
	private RoomActivity room;
	private final ChatController cc = ChatController.getInstance();

	/** Logs in from the launcher to the hall; the table stand-in starts fresh and acts fast. */
	private void login() {
		AppDriver.startServers();
		AppDriver.table.reset();
		AppDriver.table.botDelay = 50;
		AppDriver.table.nextHandDelay = 300;
		AppDriver.table.turnTimeout = 20000;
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
		room.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		room.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		app.settle(200);
	}

	private void tapSeat(int seat) {
		touch(LevelConfig.lookupTableB(seat) + LevelConfig.getLimitE() / 2, LevelConfig.lookupTableC(seat) + LevelConfig.getLimitF() / 2);
	}

	/** The action buttons 0..2 (fold, call/check, raise). */
	private void tapButton(int i) {
		touch(LandSlotConfig.getSlotPosition(i) + LandDimens.landDimen07 / 2, LandSlotConfig.getBaseHeight() + LandDimens.landDimen08 / 2);
	}

	private void sit(int seat) {
		tapSeat(seat);
		app.tap("buychipOK").settle(300);
	}

	private boolean myTurn() {
		return cc.isSeated() && cc.getActiveSeat() == cc.getSeatId() && cc.getButtonMode() > 1;
	}

	private void awaitTurn() {
		for (int i = 0; i < 100 && !myTurn(); i++) {
			app.settle(100);
		}
		assertTrue("no turn came", myTurn());
	}

	@Test
	public void quickStartShowsTheLoadingOverlayThenTheTable() {
		login();
		app.tap("quick_start").orient();
		room = (RoomActivity) app.current();
		assertTrue(room.isLoading());
		app.settle(600);
		assertTrue(room.roomReady);
		assertEquals(9, cc.getMaxPlayers());
		assertEquals("Alice", MessageCenter.getInstance().getPlayer(2).getName());
		assertEquals("Bob", MessageCenter.getInstance().getPlayer(7).getName());
		assertTrue(AppDriver.table.received.isEmpty());
	}

	@Test
	public void debugHand() {
		quickStart();
		tapSeat(4);
		System.out.println(app.screen());
		app.tap("buychipOK").settle(300);
		System.out.println("seated=" + cc.isSeated() + " seat=" + cc.getSeatId() + " recv=" + AppDriver.table.received);
		awaitTurn();
		RoomPlayer me = RoomPlayer.getSelf();
		System.out.println("cards " + me.getCard1() + " " + me.getCard2() + " mode=" + cc.getButtonMode() + " call=" + cc.getCallChips());
		int played = MessageCenter.getInstance().getPlayedCount();
		for (int i = 0; i < 200 && MessageCenter.getInstance().getPlayedCount() == played; i++) {
			if (myTurn()) {
				tapButton(1);
			}
			app.settle(100);
		}
		System.out.println("played=" + MessageCenter.getInstance().getPlayedCount() + " recv=" + AppDriver.table.received);
		for (int s = 1; s <= 9; s++) {
			RoomPlayer p = MessageCenter.getInstance().getPlayer(s);
			if (p != null) System.out.println(s + " " + p.getName() + " chips=" + p.getChips() + " state=" + p.getState());
		}
		System.out.println(java.util.Arrays.toString(MessageCenter.getInstance().getBoardCards()));
	}
}
