package com.solratro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorraro.message.ChatController;
import com.lanveria.AppDriver;
import com.lanveria.entity.hall.HallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomMenuPopupTest {
	/** Card types help and the hand-card bet open from their buttons; the menu stands the player up and goes back to the hall. */
	@Test
	public void menuHelpStandAndBack() {
		AppDriver d = TableFixture.atTable();
		TableFixture.sit(d, 1);
		d.settle(500);
		d.tap("hand_card_but").settle(1500);
		assertTrue(d.screen(), d.texts().contains("Suited connectors"));
		d.settle(500);
		d.tap("exit").settle(500);
		d.tap("card_type_but").settle(500);
		d.find("card_type_bg");
		d.back();
		d.settle(500);
		d.tap("menu_but").settle(500);
		d.tap("stand").settle(500);
		d.tap("BtnOK").settle(1000);
		assertEquals(0, ChatController.getInstance().getSeatId());
		d.settle(500);
		d.tap("menu_but").settle(500);
		d.tap("back_to_hall").settle(500);
		d.tap("BtnOK").settle(1500);
		assertTrue(d.current() instanceof HallActivity);
	}

	/** The hand-card bet's record tab lists the player's bets: the two cards (ace of diamonds, ace of clubs), the stake and the win. */
	@Test
	public void handRecordTabListsTheHands() {
		AppDriver d = TableFixture.atTable();
		d.settle(500);
		d.tap("hand_card_but").settle(1500);
		d.settle(500);
		d.tap("right_layout").settle(300);
		String texts = d.texts();
		assertTrue(texts, texts.contains("type1_text: A") && texts.contains("type2_text: A") && texts.contains("record_des: Bet $10 and won $1000"));
	}
}
