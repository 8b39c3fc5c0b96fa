package com.solratro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorraro.animation.land.LandChatAnimation;
import com.dorraro.message.ChatController;
import com.dorraro.message.RoomMessageCenter;
import com.lanveria.AppDriver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatPopupWindowTest {
	/** Typed text goes to the table and comes back as history and as a bubble at the sender's seat; empty text is not sent. */
	@Test
	public void chatReachesTheTable() {
		AppDriver d = TableFixture.atTable();
		TableFixture.sit(d, 1);
		int seat = ChatController.getInstance().getSeatId();
		TableFixture.touch(d, 14);
		d.type("ID_ET_CONTENT", "   ").settle(500);
		d.tap("complete");
		assertTrue("an empty message keeps the window", d.texts().contains("History"));
		d.type("ID_ET_CONTENT", "hi table").settle(500);
		d.tap("complete").settle(500);
		assertFalse(d.texts().contains("History"));
		List<String> lines = ChatController.getInstance().getChatLines();
		assertTrue(lines.toString(), lines.get(lines.size() - 1).endsWith(": hi table"));
		assertEquals(1, lines.stream().filter(l -> l.contains("hi table")).count());
		List<Integer> bubbles = bubbles();
		assertTrue("bubble at seat " + seat + ": " + bubbles, seat > 0 && bubbles.contains(seat));
	}

	/** A chat phrase shows as a bubble at the sender's seat, still there after the next frame: one's own, then another player's. */
	@Test
	public void aPhraseShowsAsABubbleAtTheSendersSeat() throws Exception {
		AppDriver d = TableFixture.atTable();
		TableFixture.sit(d, 1);
		int seat = ChatController.getInstance().getSeatId();
		TableFixture.touch(d, 14);
		d.tap("text2"); // the first phrase
		d.tap("complete").settle(300);
		TableFixture.drawFrame(d);
		assertTrue(bubbles().toString(), bubbles().contains(seat));
		java.io.DataOutputStream other = TableFixture.otherPlayer("Dan", 5);
		d.settle(300);
		new com.dorraro.socket.Packet(com.dorraro.socket.SocketProtocol.CMD_CHAT).writeString("Nice hand!").writeTo(other);
		d.settle(300);
		TableFixture.drawFrame(d);
		assertTrue(bubbles().toString(), bubbles().contains(5) && bubbles().contains(seat));
	}

	/** The seats of the chat bubbles shown. */
	private static List<Integer> bubbles() {
		final List<Integer> bubbles = new ArrayList<Integer>();
		RoomMessageCenter.getInstance().forEach((i, a) -> {
			if (a instanceof LandChatAnimation && !a.finished) {
				bubbles.add(((LandChatAnimation) a).seatIndex);
			}
			return true;
		});
		return bubbles;
	}
}
