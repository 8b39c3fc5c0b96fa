/*
 * Checks RoomManager's room-list filters and column sorts on four fixed rooms, and how it handles
 * a zone-tables protobuf reply. Each filter or sort runs through after(), which gives it a fresh
 * mutable copy of ROOMS and reads back the table ids in the order left behind. A filter must
 * therefore change the list in place for its effect to show. The second test also builds another
 * RoomManager from the zone's cache to prove the reply was stored there.
 */
package com.lanveria.entity.halllist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanveria.common.utils.PrefsCache;
import com.lanveria.db.RoomInfo2;
import com.lanveria.protobuf.GetGameZoneTables.getGameZoneTablesResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomManagerTest {
	/**
	 * Sets only the fields the filters and sorts read; the name is "Table " plus the id, so tid 12
	 * holds "12" in both its id and its name.
	 */
	static RoomInfo2 room(int tid, int blind, long buymin, int players, int max, int psd, int ttype) {
		RoomInfo2 r = new RoomInfo2();
		r.tid = tid;
		r.roomName = "Table " + tid;
		r.tblindmin = blind;
		r.tbuymin = buymin;
		r.playerCount = players;
		r.maxPlayers = max;
		r.hasPassword = psd;
		r.tableType = ttype;
		return r;
	}

	/**
	 * Shared fixture that is only ever read: tid 3 is the only full room (5 of 5) and tid 7 the
	 * only empty one. Tid 12 is the only one with a password and table type 6, and tids 3 and 5
	 * are the only five-seat rooms.
	 */
	static final List<RoomInfo2> ROOMS = Arrays.asList(room(7, 50, 900, 0, 9, 0, 0), room(3, 10, 3000, 5, 5, 0, 0),
			room(12, 20, 100, 2, 9, 1, 6), room(5, 40, 400, 1, 5, 0, 0));

	/**
	 * Accepts any list and casts each element to RoomInfo2, so a list of anything else fails with
	 * a ClassCastException.
	 */
	static List<Integer> tids(List<?> rooms) {
		List<Integer> ids = new ArrayList<>();
		for (Object r : rooms) {
			ids.add(((RoomInfo2) r).getTid());
		}
		return ids;
	}

	interface Filter {
		void apply(List<RoomInfo2> rooms);
	}

	static List<Integer> after(Filter f) {
		// The copy is needed because Arrays.asList gives a fixed-size list, so a filter that
		// removes rooms would throw on ROOMS itself. A shared list would also carry one check's
		// removals into the next.
		List<RoomInfo2> rooms = new ArrayList<>(ROOMS);
		f.apply(rooms);
		return tids(rooms);
	}

	@Test
	public void eachFilterAndEachSortColumn() {
		RoomManager m = new RoomManager();
		// Expected lists keep the fixture order minus the removed rooms; for example, the
		// full-rooms filter drops only tid 3, leaving 7, 12, 5.
		assertEquals(Arrays.asList(7, 12, 5), after(m::filterFullRooms));
		assertEquals(Arrays.asList(3, 12, 5), after(m::filterEmptyRooms));
		assertEquals(Arrays.asList(7, 3, 5), after(m::filterPrivateRooms));
		assertEquals(Arrays.asList(3, 5), after(m::keepFiveRooms));
		assertEquals(Arrays.asList(7, 12), after(m::keepOtherRooms));
		// With true the given table type is removed (tid 12 goes); with false it is the only type
		// kept.
		assertEquals(Arrays.asList(7, 3, 5), after(r -> m.filterByTableType(r, true, 6)));
		assertEquals(Arrays.asList(12), after(r -> m.filterByTableType(r, false, 6)));
		assertEquals(Arrays.asList(12), after(r -> m.filterByKeyword(r, "12")));

		// Columns: 1 id, 2 blind, 3 buy-in, 4 players; descending, then ascending.
		assertEquals(Arrays.asList(12, 7, 5, 3), after(r -> m.sortRooms(r, 1, true)));
		assertEquals(Arrays.asList(3, 5, 7, 12), after(r -> m.sortRooms(r, 1, false)));
		// Blind descending is 50 (tid 7), 40 (tid 5), 20 (tid 12), 10 (tid 3); the buy-in column
		// works the same way, with 3000, 900, 400, 100 giving 3, 7, 5, 12.
		assertEquals(Arrays.asList(7, 5, 12, 3), after(r -> m.sortRooms(r, 2, true)));
		assertEquals(Arrays.asList(3, 12, 5, 7), after(r -> m.sortRooms(r, 2, false)));
		assertEquals(Arrays.asList(3, 7, 5, 12), after(r -> m.sortRooms(r, 3, true)));
		assertEquals(Arrays.asList(12, 5, 7, 3), after(r -> m.sortRooms(r, 3, false)));
		assertEquals(Arrays.asList(3, 12, 5, 7), after(r -> m.sortRooms(r, 4, true)));
		assertEquals(Arrays.asList(7, 5, 12, 3), after(r -> m.sortRooms(r, 4, false)));
	}

	@Test
	public void protobufReplyRoundTripsIntoTheRoomsAndTheZoneCache() throws Exception {
		// The buy-max of 10000000000 is above the int limit of 2147483647, so the checks below
		// show it survives as a long through parsing, RoomManager and the cache.
		getGameZoneTablesResponse sent = getGameZoneTablesResponse.newBuilder().setResult(1)
				.addTables(getGameZoneTablesResponse.table.newBuilder().setTid(2001).setName("Table 2001").setBlindmin(50)
						.setBuymin(1000).setBuymax(10000000000L).setPlayers(3).setMaxplayers(9).setHaspsd(1).setVip(2).setTtype(6))
				.build();
		// Serialising and parsing back must give an equal message before RoomManager sees it.
		getGameZoneTablesResponse got = getGameZoneTablesResponse.parseFrom(sent.toByteArray());
		assertEquals(sent, got);

		RoomManager m = new RoomManager();
		// A reply with result 1 is applied and returns 0, after which the room is found by its tid
		// in getRoomMap.
		assertEquals(0, RoomManager.applyZoneResponse(m, got, 1));
		RoomInfo2 r = m.getRoomMap().get(2001);
		assertEquals("Table 2001 50 1000 10000000000 3 9 1 2 6", r.getRoomName() + " " + r.getTblindmin() + " " + r.getTbuymin()
				+ " " + r.getTbuymax() + " " + r.getPlayerCount() + " " + r.getMaxPlayers() + " " + r.hasPassword() + " "
				+ r.getVipLevel() + " " + r.getTableType());
		// The zone's cache gives the same rooms back; a failed reply is refused.
		RoomManager cached = new RoomManager();
		// A new RoomManager, given the list cached under the primary arena key, reports a cached
		// list and fills its own room map from it.
		assertTrue(cached.hasCachedList(PrefsCache.getString(PrefsCache.primaryArenaKey, "")));
		assertEquals(10000000000L, cached.getRoomMap().get(2001).getTbuymax());
		// A reply with result 0 is refused with -2.
		assertEquals(-2, RoomManager.applyZoneResponse(m, getGameZoneTablesResponse.newBuilder().setResult(0).build(), 1));
	}
}
