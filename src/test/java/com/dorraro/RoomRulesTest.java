/*
 * Checks the table's core rules against the real singletons: hand ranking from card codes, how
 * server seats map to screen slots and back, the button labels per action state, splitting an
 * amount into chip images, and packet framing through a byte stream. Robolectric supplies the app
 * resources that the labels and chip drawables need. The seat test resets the shared
 * ChatController before and after, so that no seat state leaks into other tests.
 */
package com.dorraro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorraro.config.ChipCalculator;
import com.dorraro.config.TableConfig;
import com.dorraro.message.ChatController;
import com.dorraro.socket.Packet;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.CardTypeHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the table rests on: hand types, seat turning, the buttons per state, chips, packets. */
@RunWith(RobolectricTestRunner.class)
public class RoomRulesTest {
	/** suit 1..4 (1 = spades here), rank 2..14. */
	private static int c(int suit, int rank) {
		// Packs suit and rank into one int, so c(2, 14) = 2 * 256 + 14 = 526.
		return suit * 256 + rank;
	}

	private static int type(int... cards) {
		// evaluate scores the cards as one long, and getType extracts the hand's type number from
		// that score.
		return CardTypeHelper.getInstance().getType(CardTypeHelper.getInstance().evaluate(cards, null));
	}

	@Test
	public void theHandTypeIsTheBestFiveOfHoleAndBoardCards() {
		// Each hand has seven cards: two extra cards that fit no better hand sit beside the five
		// that set the type.
		assertEquals(10, type(c(1, 14), c(1, 13), c(1, 12), c(1, 11), c(1, 10), c(2, 2), c(3, 3)));
		assertEquals(9, type(c(1, 9), c(1, 8), c(1, 7), c(1, 6), c(1, 5), c(2, 14), c(3, 14)));
		assertEquals(8, type(c(1, 9), c(2, 9), c(3, 9), c(4, 9), c(1, 5), c(2, 14), c(3, 14)));
		assertEquals(7, type(c(1, 9), c(2, 9), c(3, 9), c(4, 5), c(1, 5), c(2, 14), c(3, 2)));
		assertEquals(6, type(c(1, 2), c(1, 9), c(1, 7), c(1, 11), c(1, 5), c(2, 14), c(3, 14)));
		assertEquals(5, type(c(1, 14), c(2, 2), c(3, 3), c(4, 4), c(1, 5), c(2, 9), c(3, 11))); // the wheel
		assertEquals(4, type(c(1, 9), c(2, 9), c(3, 9), c(4, 2), c(1, 5), c(2, 14), c(3, 11)));
		assertEquals(3, type(c(1, 9), c(2, 9), c(3, 5), c(4, 2), c(1, 5), c(2, 14), c(3, 11)));
		assertEquals(2, type(c(1, 9), c(2, 9), c(3, 4), c(4, 2), c(1, 5), c(2, 14), c(3, 11)));
		assertEquals(1, type(c(1, 9), c(2, 8), c(3, 4), c(4, 2), c(1, 5), c(2, 14), c(3, 11)));
		// the best five are picked, empty board slots skipped; fewer than five cards have no type
		int[] best = new int[5];
		// The -1 entries are empty board slots, and best receives the five cards picked: three
		// aces and two threes.
		String name = CardTypeHelper.getInstance().getCardType(new int[] { c(2, 14), c(3, 14), c(1, 14), c(1, 3), c(4, 3), -1, -1 }, best);
		assertEquals("Full house", name);
		// Two of the five slots are -1, which leaves three real cards, too few for a type.
		assertEquals(-1, CardTypeHelper.getInstance().evaluate(new int[] { c(1, 14), c(2, 14), c(1, 3), -1, -1 }, null));
		// the same type is ordered by its ranks, then kickers
		long kingKicker = CardTypeHelper.getInstance().evaluate(new int[] { c(1, 9), c(2, 9), c(3, 13), c(4, 2), c(1, 5) }, null);
		long queenKicker = CardTypeHelper.getInstance().evaluate(new int[] { c(3, 9), c(4, 9), c(1, 12), c(2, 2), c(3, 5) }, null);
		assertTrue(kingKicker > queenKicker);
	}

	@Test
	public void seatsTurnSoTheLocalSeatIsDrawnAtTheBottom() {
		ChatController cc = ChatController.getInstance();
		cc.clearAll();
		// When not seated, no offset is applied.
		assertEquals(3, cc.getSeatSlot(3)); // watching: screen seat = server seat
		cc.setSeated(true);
		cc.setMySeatId(2);
		// An offset of 3 draws seat 2 in slot 5.
		cc.setSeatOffset(5 - 2);
		assertEquals(5, cc.getSeatSlot(2));
		// Seat 9 plus 3 wraps around nine seats to slot 3.
		assertEquals(3, cc.getSeatSlot(9));
		for (int seat = 1; seat <= 9; seat++) {
			// mapSeat undoes getSeatSlot for every seat from 1 to 9.
			assertEquals(seat, cc.mapSeat(cc.getSeatSlot(seat)));
		}
		assertTrue(cc.isWatching()); // seated: the touch handlers map screen seats back
		cc.setSeated(false);
		// Once unseated, the offset set above no longer applies.
		assertEquals(4, cc.getSeatSlot(4));
		// ChatController is a shared instance, so the next test must not inherit this seat state.
		cc.clearAll();
	}

	@Test
	public void eachStateOffersItsButtons() {
		TableConfig labels = new TableConfig();
		String fold = s(R.string.fold), call = s(R.string.goon), check = s(R.string.look), raise = s(R.string.add), allIn = s(R.string.allin);
		// The labels come from string resources, so they are compared with the strings resolved by
		// s.
		assertArrayEquals(new String[] { s(R.string.look_fold), call, s(R.string.goon_every) }, labels.getButtonLabels(0)); // 1: pre-select
		assertArrayEquals(new String[] { fold, call, raise }, labels.getButtonLabels(1));
		assertArrayEquals(new String[] { fold, check, raise }, labels.getButtonLabels(2));
		// States 3 and 5 have only two labels, with an empty third.
		assertArrayEquals(new String[] { fold, allIn, "" }, labels.getButtonLabels(3));
		assertArrayEquals(new String[] { fold, call, allIn }, labels.getButtonLabels(4));
		assertArrayEquals(new String[] { fold, call, "" }, labels.getButtonLabels(5));
	}

	private static String s(int id) {
		return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
	}

	@Test
	public void chipsSplitLargestFirstUpToTheMaximum() {
		int[] ids = new int[20];
		// Without the flag, 12345 fills all 20 slots, largest chips first, so the last slot holds
		// the plain chip.
		assertEquals(20, ChipCalculator.getInstance().split(12345, false, ids, 20));
		assertEquals(R.drawable.chip_80, ids[0]);
		assertEquals(R.drawable.chip_20, ids[1]);
		assertEquals(R.drawable.chip_20, ids[2]);
		assertEquals(R.drawable.chip_4, ids[3]);
		assertEquals(R.drawable.chip, ids[19]);
		int[] stack = new int[5];
		// With the flag set, each chip kind appears once, so 4 of the 5 slots fill and the last
		// stays 0.
		assertEquals(4, ChipCalculator.getInstance().split(12345, true, stack, 5));
		assertArrayEquals(new int[] { R.drawable.chip_80, R.drawable.chip_20, R.drawable.chip_4, R.drawable.chip, 0 }, stack);
		// The count stops at the maximum passed in.
		assertEquals(2, ChipCalculator.getInstance().split(12345, true, stack, 2));
		assertEquals(0, ChipCalculator.getInstance().split(0, true, stack, 5));
	}

	@Test
	public void packetsRoundTripThroughTheFraming() throws Exception {
		// a table snapshot's fields and a player record: every field type, a non-ASCII name
		Packet out = new Packet(0x210).writeByte(9).writeInt64(10).writeInt64(20).writeShort(-1).writeInt(15).writeString("Jöns 王")
				.writeInt64(Long.MAX_VALUE).writeString("");
		ByteArrayOutputStream wire = new ByteArrayOutputStream();
		out.writeTo(wire);
		new Packet(0x207).writeTo(wire); // a reply with no body
		ByteArrayInputStream in = new ByteArrayInputStream(wire.toByteArray());
		Packet p = Packet.readFrom(in);
		// Reading starts only after beginRead.
		p.beginRead();
		assertEquals(0x210, p.getCmd());
		assertEquals(9, p.readByte());
		assertEquals(10, p.readInt64());
		assertEquals(20, p.readInt64());
		assertEquals(-1, p.readShort());
		assertEquals(15, p.readInt());
		assertEquals("Jöns 王", p.readString());
		assertEquals(Long.MAX_VALUE, p.readInt64());
		assertEquals("", p.readString());
		assertTrue(!p.isReadError());
		p.readShort(); // past the end
		// Reading past the end sets a flag instead of throwing.
		assertTrue(p.isReadError());
		p.beginRead(); // read again from the start
		assertEquals(9, p.readByte());
		assertTrue(!p.isReadError());
		Packet empty = Packet.readFrom(in);
		assertEquals(0x207, empty.getCmd());
		empty.beginRead();
		empty.readInt();
		assertTrue(empty.isReadError());
		// a string whose length runs past the body is an error, not an exception
		Packet cut = new Packet(0x220, new byte[] { 0, 0, 0, 9, 'a' });
		cut.beginRead();
		assertEquals("", cut.readString());
		assertTrue(cut.isReadError());
		// Both packets were fully consumed, so nothing is left in the stream.
		assertTrue(Arrays.equals(new byte[0], new byte[in.available()]));
	}
}
