package com.lanveria.entity.halllist;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.db.RoomInfo2;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpResponse;
import com.lanveria.protobuf.GetGameZoneTables.getGameZoneTablesResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The hall list's room store: loads the tables of one zone (0 newbie .. 3 advanced), keeps them
 * by tid in reply order, caches them per zone in the preferences, holds the hot-tag icons, and
 * filters and sorts the lists the screen shows.
 * Cached zone data and Tables.getGameZoneTables replies are {"ret":{"tables":[{"tid","name",
 * "blindmin","buymin","buymax","players","maxplayers","haspsd","vip","ttype"}...]}}; Tables.getFlags
 * replies are {"ret":{"ver","flags":[{"icon":url,"tids":[tid...]}...]}}.
 */
public class RoomManager {
	/** The preference key of each zone's cached room list. */
	private static final String[] ZONE_KEYS = { PrefsCache.newbieArenaKey, PrefsCache.primaryArenaKey,
			PrefsCache.middleArenaKey, PrefsCache.advancedArenaKey };

	/** Set while a load of that zone runs; the task clears it. */
	boolean loadingZone0, loadingZone1, loadingZone2, loadingZone3;

	private LanveriaActivity activity;
	private LinkedHashMap<Integer, RoomInfo2> roomMap = new LinkedHashMap<Integer, RoomInfo2>();
	private Map<String, LinkedList<Integer>> hotTags = new LinkedHashMap<String, LinkedList<Integer>>();

	/** Applies a JSON reply of Tables.getGameZoneTables; false when it holds no table list. */
	static boolean applyZoneTables(RoomManager manager, PhpResponse response, int zone) {
		if (!manager.parseTables(response.data)) {
			return false;
		}
		manager.saveCache(zone);
		return true;
	}

	/** Applies a protobuf reply; 0 when it was taken, -2 otherwise. */
	static int applyZoneResponse(RoomManager manager, getGameZoneTablesResponse response, int zone) {
		if (response.getResult() != 1) {
			return -2;
		}
		LinkedHashMap<Integer, RoomInfo2> rooms = new LinkedHashMap<Integer, RoomInfo2>();
		for (getGameZoneTablesResponse.table t : response.getTablesList()) {
			RoomInfo2 room = new RoomInfo2();
			room.tid = t.getTid();
			room.roomName = t.getName();
			room.tblindmin = t.getBlindmin();
			room.tbuymin = t.getBuymin();
			room.tbuymax = t.getBuymax();
			room.playerCount = t.getPlayers();
			room.maxPlayers = t.getMaxplayers();
			room.hasPassword = t.getHaspsd();
			room.vipLevel = t.getVip();
			room.tableType = t.getTtype();
			rooms.put(room.tid, room);
		}
		manager.roomMap = rooms;
		manager.saveCache(zone);
		return 0;
	}

	/**
	 * Applies Tables.getFlags data. A fresh reply is stored with its version; a fresh reply without
	 * flags (its version is current) falls back to the stored data.
	 */
	static void applyRoomFlags(RoomManager manager, String json, boolean fresh) {
		JSONObject ret = JsonHelper.getObject(json, "ret");
		JSONArray flags = JsonHelper.getArray(ret, "flags");
		if (flags == null) {
			if (fresh) {
				applyRoomFlags(manager, PrefsCache.getString(PrefsCache.roomFlagDataKey, ""), false);
			}
			return;
		}
		Map<String, LinkedList<Integer>> tags = new LinkedHashMap<String, LinkedList<Integer>>();
		for (int i = 0; i < flags.length(); i++) {
			JSONObject flag = flags.optJSONObject(i);
			JSONArray tids = flag == null ? null : flag.optJSONArray("tids");
			if (tids == null) {
				continue;
			}
			LinkedList<Integer> list = new LinkedList<Integer>();
			for (int j = 0; j < tids.length(); j++) {
				list.add(tids.optInt(j));
			}
			tags.put(flag.optString("icon", ""), list);
		}
		manager.hotTags = tags;
		if (fresh) {
			PrefsCache.putString(PrefsCache.roomFlagVersionKey, ret.optString("ver", "0"));
			PrefsCache.putString(PrefsCache.roomFlagDataKey, json);
		}
	}

	/** Takes a zone's cached list (the stored preference value); true when it gave rooms. */
	boolean hasCachedList(String cached) {
		return parseTables(JsonHelper.parse(cached)) && roomMap.size() > 0;
	}

	void loadRooms(LanveriaActivity activity, ServiceCallback callback, int tableType, boolean hasCache) {
		load(activity, callback, hasCache, true);
	}

	void loadRoomsAuto(LanveriaActivity activity, ServiceCallback callback, int tableType, boolean hasCache) {
		load(activity, callback, hasCache, false);
	}

	/**
	 * Loads the current zone (MessageCenter platform) unless it is loading already. With a cached
	 * list on screen the load runs without a progress dialog and reports success only. The
	 * protobuf form also refreshes the hot tags.
	 */
	private void load(LanveriaActivity activity, ServiceCallback callback, boolean hasCache, boolean proto) {
		this.activity = activity;
		int zone = MessageCenter.getInstance().getPlatform();
		if (zone == 0) {
			if (loadingZone0) {
				return;
			}
			loadingZone0 = true;
		} else if (zone == 1) {
			if (loadingZone1) {
				return;
			}
			loadingZone1 = true;
		} else if (zone == 2) {
			if (loadingZone2) {
				return;
			}
			loadingZone2 = true;
		} else {
			if (loadingZone3) {
				return;
			}
			loadingZone3 = true;
		}
		String message = hasCache ? "" : activity.getString(R.string.get_tablelist);
		SyncTaskLauncher.start(activity, message, !hasCache, proto
				? new GameZoneTablesProtoTask(this, zone, hasCache, callback)
				: new GameZoneTablesTask(this, zone, hasCache, callback));
	}

	LinkedHashMap<Integer, RoomInfo2> getRoomMap() {
		return roomMap;
	}

	/** Hot-tag icon url to the tids that show it. */
	Map<String, LinkedList<Integer>> getHotTags() {
		return hotTags;
	}

	/** Downloads an icon into ImageCache; nothing is reported back. */
	void loadImage(ServiceCallback callback, String url) {
		SyncTaskLauncher.start(activity, null, false, new BitmapLoadTask(this, url));
	}

	void filterFullRooms(List rooms) {
		for (Iterator it = rooms.iterator(); it.hasNext();) {
			RoomInfo2 room = (RoomInfo2) it.next();
			if (room.getPlayerCount() >= room.getMaxPlayers()) {
				it.remove();
			}
		}
	}

	void filterEmptyRooms(List rooms) {
		for (Iterator it = rooms.iterator(); it.hasNext();) {
			if (((RoomInfo2) it.next()).getPlayerCount() == 0) {
				it.remove();
			}
		}
	}

	void filterPrivateRooms(List rooms) {
		for (Iterator it = rooms.iterator(); it.hasNext();) {
			if (((RoomInfo2) it.next()).hasPassword() == 1) {
				it.remove();
			}
		}
	}

	/** Keeps the five-seat tables. */
	void keepFiveRooms(List rooms) {
		for (Iterator it = rooms.iterator(); it.hasNext();) {
			if (((RoomInfo2) it.next()).getMaxPlayers() != 5) {
				it.remove();
			}
		}
	}

	/** Keeps the tables that are not five-seat. */
	void keepOtherRooms(List rooms) {
		for (Iterator it = rooms.iterator(); it.hasNext();) {
			if (((RoomInfo2) it.next()).getMaxPlayers() == 5) {
				it.remove();
			}
		}
	}

	/** Common tables are those whose type is not quickType; quick ones have it. */
	void filterByTableType(List rooms, boolean common, int quickType) {
		for (Iterator it = rooms.iterator(); it.hasNext();) {
			if ((((RoomInfo2) it.next()).getTableType() == quickType) == common) {
				it.remove();
			}
		}
	}

	/** Keeps the rooms whose id or name contains the keyword. */
	void filterByKeyword(List rooms, String keyword) {
		for (Iterator it = rooms.iterator(); it.hasNext();) {
			RoomInfo2 room = (RoomInfo2) it.next();
			if (!String.valueOf(room.getTid()).contains(keyword)
					&& (room.getRoomName() == null || !room.getRoomName().contains(keyword))) {
				it.remove();
			}
		}
	}

	/** Column 1 id, 2 blind, 3 buy-in, 4 players; 0 leaves the order. */
	void sortRooms(List rooms, int column, boolean descending) {
		if (column != 0) {
			Collections.sort(rooms, new RoomComparator(this, column, descending));
		}
	}

	/** Replaces the room map from a {"ret":{"tables":[...]}} object; false without a table list. */
	private boolean parseTables(JSONObject root) {
		JSONArray tables = JsonHelper.getArray(JsonHelper.getObject(root, "ret"), "tables");
		if (tables == null) {
			return false;
		}
		LinkedHashMap<Integer, RoomInfo2> rooms = new LinkedHashMap<Integer, RoomInfo2>();
		for (int i = 0; i < tables.length(); i++) {
			JSONObject t = tables.optJSONObject(i);
			if (t == null) {
				continue;
			}
			RoomInfo2 room = new RoomInfo2();
			room.tid = t.optInt("tid");
			room.roomName = t.optString("name", "");
			room.tblindmin = t.optInt("blindmin");
			room.tbuymin = t.optLong("buymin");
			room.tbuymax = t.optLong("buymax");
			room.playerCount = t.optInt("players");
			room.maxPlayers = t.optInt("maxplayers");
			room.hasPassword = t.optInt("haspsd");
			room.vipLevel = t.optInt("vip");
			room.tableType = t.optInt("ttype");
			rooms.put(room.tid, room);
		}
		roomMap = rooms;
		return true;
	}

	/** Stores the room map as the zone's cached list. */
	private void saveCache(int zone) {
		if (zone < 0 || zone >= ZONE_KEYS.length) {
			return;
		}
		try {
			JSONArray tables = new JSONArray();
			for (RoomInfo2 room : roomMap.values()) {
				tables.put(new JSONObject().put("tid", room.tid).put("name", room.roomName)
						.put("blindmin", room.tblindmin).put("buymin", room.tbuymin).put("buymax", room.tbuymax)
						.put("players", room.playerCount).put("maxplayers", room.maxPlayers)
						.put("haspsd", room.hasPassword).put("vip", room.vipLevel).put("ttype", room.tableType));
			}
			PrefsCache.putString(ZONE_KEYS[zone], new JSONObject().put("ret",
					new JSONObject().put("tables", tables)).toString());
		} catch (org.json.JSONException e) {
			// A room that cannot be written leaves the old cache.
		}
	}
}
