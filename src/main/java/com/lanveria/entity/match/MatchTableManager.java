package com.lanveria.entity.match;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.AppStartup;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpResponse;
import com.lanveria.db.DataStore;
import com.lanveria.db.RoomInfo;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.ServiceCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class MatchTableManager.
 */
public class MatchTableManager extends MatchLoader
{

	/** The tables. */
	public List<RoomInfo> tables = null;
	
	/** The blind types. */
	private List blindTypes;
	
	/** The activity2. */
	private MatchActivity activity2;

	/**
	 * Instantiates a new match table manager.
	 *
	 * @param activity the activity
	 */
	public MatchTableManager(MatchActivity activity)
	{
		super(activity);
		activity2 = activity;
		blindTypes = new ArrayList();
		tables = new ArrayList();
	}

	/**
	 * Handle sng tables response.
	 *
	 * @param response the response
	 */
	final void handleSngTablesResponse(PhpResponse response)
	{
		// Any failure marks the response with an error and posts nothing. Blind types are replaced
		// only when at least one nonzero entry arrives.
		JSONObject ret = JsonHelper.getObject(response.data, "ret");
		if (ret == null) {
			response.setError((new StringBuilder()).append(AppStartup.getTag()).append(" null ret").toString());
			return;
		}
		JSONArray types = JsonHelper.getArray(ret, "sngtablesType");
		if (types != null) {
			List list = new ArrayList();
			for (int i = 0; i < types.length(); i++)
			{
				// Entries read as 0 are skipped, so an array holding only zeros counts as empty.
				int n = JsonHelper.getInt(types, i, 0);
				if (n != 0)
					list.add(Integer.valueOf(n));
			}

			if (list.size() == 0) {
				response.setError((new StringBuilder()).append(AppStartup.getTag()).append(" no more smallblinds").toString());
			} else {
				storeBlindTypes(list);
				// This is posted after storeBlindTypes, so listeners that read getBlindTypes
				// already see the new values.
				MessageCenter.getInstance().post(response.json);
			}
		} else {
			response.setError((new StringBuilder()).append(AppStartup.getTag()).append(" null arr").toString());
		}
	}

	/**
	 * Store blind types.
	 *
	 * @param types the types
	 */
	private void storeBlindTypes(List types)
	{
		// Copies into the existing list under its lock instead of replacing it, so a list returned
		// earlier by getBlindTypes stays current. Null or empty input leaves blindTypes empty. The
		// caller's list is cleared afterwards.
		if (blindTypes != null)
			synchronized (blindTypes)
			{
				blindTypes.clear();
				if (types != null && types.size() != 0)
				{
					for (Iterator iterator = types.iterator(); iterator.hasNext();)
					{
						int t = ((Integer)iterator.next()).intValue();
						blindTypes.add(Integer.valueOf(t));
					}

					types.clear();
				}
			}
	}

	/**
	 * Sort tables.
	 *
	 * @param type the type
	 * @param ascending the ascending
	 * @param tables the tables
	 */
	public void sortTables(int type, boolean ascending, List tables)
	{
		// Type 0 means no sorting. Sorting happens in place on the caller's list.
		if (tables != null && tables.size() != 0 && type != 0)
			Collections.sort(tables, new TableComparator(this,type, ascending));
	}

	/**
	 * Load tables.
	 *
	 * @param callback the callback
	 * @param reuse the reuse
	 * @param force the force
	 */
	public void loadTables(ServiceCallback callback, List reuse, boolean force)
	{
		// The progress text is shown only when there is nothing to reuse or a reload is forced;
		// otherwise it is empty.
		String msg = reuse == null || reuse.size() <= 0 || force ? LanveriaApp.getInstance().getString(R.string.get_tablelist) : "";
		SyncTaskLauncher.start(activity2, msg, true, new MatchZoneTablesTask(this,reuse, callback));
	}

	/**
	 * Load sng tables.
	 *
	 * @param callback the callback
	 * @param background the background
	 */
	public void loadSngTables(ServiceCallback callback, boolean background)
	{
		String msg = !background ? LanveriaApp.getInstance().getString(R.string.php_loading) : "";
		SyncTaskLauncher.start(activity2, msg, !background, new SngTablesTask(this,background, callback));
	}

	/**
	 * Parses the tables.
	 *
	 * @param response the response
	 * @param reuse the reuse
	 * @param list2 the list2
	 * @param list3 the list3
	 */
	public void parseTables(PhpResponse response, List reuse, List list2, List list3)
	{
		// A missing "ret" sets code -2. Each "aTables" row is a positional array. list2 and list3
		// are read by the same index, so they must be at least as long as "aTables". If a
		// JSONException occurs, tables keeps the rows parsed before it.
		JSONObject obj = JsonHelper.getObject(response.data, "ret");
		if (obj == null) {
			response.code = -2;
		} else {
			JSONArray roomsResponse = JsonHelper.getArray(obj, "aTables");
			if (roomsResponse == null) {
				response.code = -2;
				return;
			}
			JSONArray roomArr[] = new JSONArray[roomsResponse.length()];
			try {
				for (int m = 0; m < roomsResponse.length(); m++)
				{
					// Each entry is re-parsed from its string form, so it works whether the entry
					// is an array or a string holding one.
					roomArr[m] = new JSONArray((new StringBuilder()).append(roomsResponse.get(m) + "").toString());
				}
				tables = new ArrayList();

				for (int a = 0; a < roomArr.length; a++)
				{
					RoomInfo RoomInfo = new RoomInfo();
					RoomInfo.setTid(ScreenUtils.getInt(roomArr[a].getString(0)));
					RoomInfo.setTableMoney((Integer)list2.get(a));
					RoomInfo.setState((Integer)list3.get(a));
					RoomInfo.setSmallBlind(ScreenUtils.getInt(roomArr[a].getString(3)));
					RoomInfo.setBigBlind(ScreenUtils.getInt(roomArr[a].getString(4)));
					RoomInfo.setTableName(roomArr[a].getString(5));
					RoomInfo.setMinBuyIn(ScreenUtils.getInt(roomArr[a].getString(7)));
					RoomInfo.setMaxBuyIn(ScreenUtils.getInt(roomArr[a].getString(8)));
					RoomInfo.setLevel(ScreenUtils.getInt(roomArr[a].getString(9)));
					RoomInfo.setRoomType(ScreenUtils.getInt(roomArr[a].getString(2)));
					RoomInfo.setMinMoney(ScreenUtils.getInt(roomArr[a].getString(15)));
					RoomInfo.setMaxMoney(ScreenUtils.getInt(roomArr[a].getString(16)));
					RoomInfo.setSeatCount(ScreenUtils.getInt(roomArr[a].getString(6)));
					tables.add(RoomInfo);
				}

			}
			catch (JSONException e)
			{
				e.printStackTrace();
				return;
			}
			// Only a nonempty result is written to DataStore; an empty or failed parse leaves the
			// stored tables untouched.
			if (tables != null && tables.size() > 0)
			{
				DataStore cacheHelper = new DataStore();
				cacheHelper.saveTables(tables);
			}
		}
	}

	/**
	 * Sort by score.
	 *
	 * @param ascending the ascending
	 * @param tables the tables
	 */
	public void sortByScore(boolean ascending, List tables)
	{
		// Sorts in place by player count only.
		if (tables != null && tables.size() != 0)
			Collections.sort(tables, new ScoreComparator(this,ascending));
	}

	/**
	 * Parses the sng types.
	 *
	 * @param data the data
	 * @return true, if successful
	 */
	public boolean parseSngTypes(String data)
	{
		// Parses the same way as handleSngTablesResponse but posts nothing. It returns true only
		// when at least one nonzero type was stored.
		boolean result = false;
		JSONObject obj = JsonHelper.getObject(JsonHelper.parse(data), "ret");
		if (obj != null)
		{
			JSONArray arr = JsonHelper.getArray(obj, "sngtablesType");
			if (arr != null)
			{
				List list1 = new ArrayList();
				for (int i = 0; i < arr.length(); i++)
				{
					int n = JsonHelper.getInt(arr, i, 0);
					if (n != 0)
						list1.add(Integer.valueOf(n));
				}

				if (list1.size() != 0)
				{
					storeBlindTypes(list1);
					result = true;
				}
			}
		}

		return result;
	}

	/**
	 * Filter by tid.
	 *
	 * @param tables the tables
	 * @param filter the filter
	 * @return the list
	 */
	public List filterByTid(List tables, String filter)
	{
		// Removes entries in place and returns the same list. Null or empty input returns null,
		// not an empty list. A table is kept when its decimal tid contains filter: "12" keeps 3125
		// and drops 3215.
		if (tables == null || tables.size() == 0)
		{
			tables = null;
		} else
		{
			Iterator iterator = tables.iterator();
			do
			{
				if (!iterator.hasNext())
					break;
				RoomInfo t = (RoomInfo)iterator.next();
				if (!(new StringBuilder(String.valueOf(t.getTid()))).toString().contains(filter))
					iterator.remove();
			} while (true);
		}
		return tables;
	}

	/**
	 * Check room.
	 *
	 * @param callback the callback
	 * @param coin the coin
	 */
	public void checkRoom(ServiceCallback callback, int coin)
	{
		SyncTaskLauncher.start(activity2,LanveriaApp.getInstance().getString(R.string.php_checkroom), true, new CheckRoomTask(this,coin, callback));
	}

	/**
	 * Gets the blind types.
	 *
	 * @return the blind types
	 */
	public List getBlindTypes()
	{
		return blindTypes;
	}

	/**
	 * Gets the cached tables.
	 *
	 * @return the cached tables
	 */
	public List getCachedTables()
	{
		Object tables = new ArrayList();
		DataStore cacheHelper = new DataStore();
		tables = cacheHelper.getTables();
		return (List) tables;
	}

	/**
	 * Filter out playing.
	 *
	 * @param tables the tables
	 * @return the list
	 */
	public List filterOutPlaying(List tables)
	{
		// Same contract as filterByTid. This removes tables whose state is 1. parseTables fills
		// state from list3.
		if (tables == null || tables.size() == 0)
		{
			tables = null;
		} else
		{
			Iterator iterator = tables.iterator();
			do
			{
				if (!iterator.hasNext())
					break;
				RoomInfo t = (RoomInfo)iterator.next();
				if (t.getState() == 1)
					iterator.remove();
			} while (true);
		}
		return tables;
	}

	/**
	 * Filter out empty.
	 *
	 * @param tables the tables
	 * @return the list
	 */
	public List filterOutEmpty(List tables)
	{
		// Same contract as filterByTid. This removes tables with a player count of 0.
		if (tables == null || tables.size() == 0)
		{
			tables = null;
		} else
		{
			Iterator iterator = tables.iterator();
			do
			{
				if (!iterator.hasNext())
					break;
				RoomInfo t = (RoomInfo)iterator.next();
				if (t.getPlayerCount() == 0)
					iterator.remove();
			} while (true);
		}
		return tables;
	}

	/**
	 * Filter out type6.
	 *
	 * @param tables the tables
	 * @return the list
	 */
	public List filterOutType6(List tables)
	{
		// Same contract as filterByTid. This removes tables whose table type is 6.
		if (tables == null || tables.size() == 0)
		{
			tables = null;
		} else
		{
			Iterator iterator = tables.iterator();
			do
			{
				if (!iterator.hasNext())
					break;
				RoomInfo t = (RoomInfo)iterator.next();
				if (t.getTableType() == 6)
					iterator.remove();
			} while (true);
		}
		return tables;
	}

	/**
	 * Filter out type9.
	 *
	 * @param tables the tables
	 * @return the list
	 */
	public List filterOutType9(List tables)
	{
		// Same contract as filterByTid. This removes tables whose table type is 9.
		if (tables == null || tables.size() == 0)
		{
			tables = null;
		} else
		{
			Iterator iterator = tables.iterator();
			do
			{
				if (!iterator.hasNext())
					break;
				RoomInfo t = (RoomInfo)iterator.next();
				if (t.getTableType() == 9)
					iterator.remove();
			} while (true);
		}
		return tables;
	}
}
