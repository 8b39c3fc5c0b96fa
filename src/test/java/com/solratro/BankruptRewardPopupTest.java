package com.solratro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanveria.AppDriver;
import com.lanveria.common.AccountUtil;
import com.lanveria.message.MessageCenter;
import com.lanveria.stub.php.PhpStub;
import com.lanveria.stub.table.TableServer;

import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Bankrupt relief at the table (BankruptRewardPopup, Bankrupt.getSavechannel / useSave). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BankruptRewardPopupTest {
	@After
	public void tableDefaults() {
		AppDriver.table.sitChips = 0;
		AppDriver.table.random = new Random();
		// the stand-in's own timings: later tests play at its pace
		AppDriver.table.botDelay = 800;
		AppDriver.table.nextHandDelay = 3000;
		AppDriver.table.turnTimeout = 15000;
	}

	@Test
	public void brokeAfterAHandClaimsTheRelief() {
		AppDriver.startServers();
		TableServer t = AppDriver.table;
		t.nextHandDelay = 5000; // no hand before the player sits
		t.botDelay = 20;
		t.turnTimeout = 100;
		t.sitChips = 20; // sits with one big blind: all-in as the big blind at seat 8
		t.random = new Random(1); // a deal the stand-in players win
		AppDriver d = TableFixture.atTable();
		t.nextHandDelay = 200;
		TableFixture.sit(d, 8);
		PhpStub.User me = AppDriver.php.user(MessageCenter.getInstance().getMid());
		me.money = 100; // short of a new buy-in, as the relief asks
		MessageCenter.getInstance().setMmoney(100);
		for (int i = 0; i < 60 && !d.texts().contains("bankrupt_listItem_bt"); i++) {
			d.settle(100);
		}
		String texts = d.texts();
		assertTrue(texts, texts.contains("Free relief chips"));
		AccountUtil.refreshAccount();
		d.tap("bankrupt_listItem_bt").settle(800);
		assertEquals(2100, MessageCenter.getInstance().getMmoney());
		assertEquals(2100, me.money);
	}
}
