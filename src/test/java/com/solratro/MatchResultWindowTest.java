package com.solratro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorraro.RoomActivity;
import com.dorraro.manager.RoomUiManager;
import com.dorraro.socket.Packet;
import com.dorraro.socket.SocketProtocol;
import com.lanveria.common.AccountUtil;
import com.dorraro.message.ChatController;
import com.dorraro.message.MatchManager;
import com.dorraro.message.MessageCenter;
import com.dorraro.message.RoomPlayer;
import com.lanveria.AppDriver;
import com.lanveria.stub.table.TableServer;

import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The sit-and-go table: sign-up, rising blinds, players out and the place at the end. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatchResultWindowTest {
	@After
	public void tableDefaults() {
		AppDriver.table.random = new Random();
		AppDriver.table.sngChips = 1500;
		AppDriver.table.blindInterval = 60000;
		// the stand-in's own timings: later tests play at its pace
		AppDriver.table.botDelay = 800;
		AppDriver.table.nextHandDelay = 3000;
		AppDriver.table.turnTimeout = 15000;
		// the match left behind, as leaving the table would clear it
		MatchManager.getInstance().clearAll();
		com.lanveria.message.MessageCenter.getInstance().setSngMode(0);
	}

	/** Logs in, then opens match table 504 with the intent the match list's sign-up uses. */
	static AppDriver atMatchTable() {
		AppDriver.startServers();
		TableServer t = AppDriver.table;
		t.reset();
		MessageCenter.getInstance().clearAll();
		ChatController.getInstance().clearAll();
		MatchManager.getInstance().clearAll();
		AppDriver d = AppDriver.launch();
		TableFixture.waitFor(d, "login_kakao");
		d.tap("login_kakao");
		TableFixture.waitFor(d, "quick_start");
		com.lanveria.message.MessageCenter.getInstance().setTid(504);
		d.start(new Intent(d.app, RoomActivity.class).putExtra("findroom", 3));
		d.orient();
		for (int i = 0; i < 40 && !((RoomActivity) d.current()).roomReady; i++) {
			d.settle(100);
		}
		return d;
	}

	/** Signs up at an empty seat, plays the match out without acting and sees the place won (seed 1: second) until closing the window. */
	@Test
	public void signUpPlayOutAndSeeThePlace() {
		AppDriver.startServers();
		TableServer t = AppDriver.table;
		t.botDelay = 20;
		t.turnTimeout = 100;
		t.nextHandDelay = 200;
		t.sngChips = 100;
		AppDriver d = atMatchTable();
		t.random = new Random(1);
		t.blindInterval = 0; // the blinds double every hand
		TableFixture.touch(d, 5);
		assertTrue(d.texts(), d.texts().contains("entranceFee:  1,000"));
		AccountUtil.refreshAccount();
		d.tap("joinButton").settle(300);
		assertTrue(t.received.toString(), t.received.contains("sit 5 1100"));
		long blind = 0;
		boolean out = false;
		for (int i = 0; i < 200 && MatchManager.getInstance().getRank() == 0; i++) {
			d.settle(100);
			blind = Math.max(blind, ChatController.getInstance().getBlind());
			for (int s = 1; s <= 9; s++) {
				RoomPlayer p = MessageCenter.getInstance().getPlayer(s);
				out |= p != null && p.getState() == 21;
			}
		}
		d.settle(300);
		assertTrue("blinds " + blind, blind >= 40);
		assertTrue(out);
		String texts = d.texts();
		assertEquals(2, MatchManager.getInstance().getRank());
		// first Bob (seat 7), second the player, third Carol; the prizes of the pool and the points of the fee
		assertTrue(texts, texts.contains("textview_1_1: Bob") && texts.contains("textview_2_2: 1500chips") && texts.contains("textview_2_3: 2000")
				&& texts.contains("textview_3_1: Carol"));
		// the prize falls with the place; the window stays until the player closes it (no cash table re-buy over it)
		assertTrue(texts, texts.contains("textview_1_3: 20000") && texts.contains("textview_3_3: 200\n"));
		d.settle(2000);
		assertTrue(d.texts(), d.texts().contains("textview_2_2: 1500chips") && !d.texts().contains("buychipOK"));
	}

	/** The login's prizes go by place; a place below third gets the lose message instead of the window. */
	@Test
	public void placesBelowThirdGetTheLoseMessage() {
		AppDriver d = atMatchTable();
		MatchManager m = MatchManager.getInstance();
		assertTrue(m.getFirstCoins() == 2500 && m.getSecondCoins() == 1500 && m.getThirdCoins() == 1000 && m.getEntranceFee() == 1000);
		RoomUiManager ui = new RoomUiManager((RoomActivity) d.current());
		ui.handle(new Packet(SocketProtocol.RSP_MATCH_RESULT).writeInt(4).writeInt(5).writeShort(0).writeShort(0).writeShort(0));
		d.settle(600);
		assertTrue(d.texts(), d.texts().contains("You finished 4 in this tournament. Better luck next time!"));
		assertFalse(d.texts().contains("textview_1_1: "));
		// third: the row of the place is filled from the seat, a place with no seat keeps its row empty
		ui.handle(new Packet(SocketProtocol.RSP_MATCH_RESULT).writeInt(3).writeInt(5).writeShort(7).writeShort(0).writeShort(3));
		d.settle(600);
		String texts = d.texts();
		assertTrue(texts, texts.contains("textview_1_1: Bob") && texts.contains("textview_3_1: Carol") && texts.contains("textview_3_2: 1000chips")
				&& texts.contains("textview_3_3: 200\n") && !texts.contains("textview_2_1: "));
		assertTrue(m.getPlayers().isEmpty());
	}
}
