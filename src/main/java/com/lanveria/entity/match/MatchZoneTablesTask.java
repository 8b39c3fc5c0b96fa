/*
 * Loads the match-zone table list in two requests on a background thread. The first asks
 * Tables.getMatchZoneTables for ttype 1 and collects each entry's id, money and type into a
 * comma-joined id string and two parallel lists. The second sends those ids to
 * Tables.getTablesInfo and hands the reply, with both lists, to MatchTableManager.parseTables.
 * Only the second response reaches the callback.
 */
package com.lanveria.entity.match;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lanveria.common.BackgroundTask;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.ServiceCallback;

/**
 * The Class MatchZoneTablesTask.
 */
class MatchZoneTablesTask extends BackgroundTask
{
	
	/** The zone response. */
	PhpResponse zoneRequest = new PhpResponse();
	
	/** The zone client. */
	PhpRequest zoneClient = new PhpRequest();
	
	/** The tables response. */
	PhpResponse tablesRequest = new PhpResponse();
	
	/** The tables client. */
	PhpRequest tablesClient = new PhpRequest();
	
	/** The table ids. */
	StringBuffer tableIds = new StringBuffer();
	
	/** The table moneys. */
	List tableMoneys = new ArrayList();
	
	/** The table types. */
	List tableTypes = new ArrayList();
	
	/** The callback. */
	private final ServiceCallback callback;
	
	/** The result. */
	private final List result;
	
	/** The manager. */
	final MatchTableManager manager;

	/**
	 * Instantiates a new match zone tables task.
	 *
	 * @param manager the manager
	 * @param result the result
	 * @param callback the callback
	 */
	MatchZoneTablesTask(MatchTableManager manager, List result, ServiceCallback callback)
	{
		super();
		this.manager = manager;
		this.result = result;
		this.callback = callback;
	}

	/* (non-Javadoc)
	 * @see com.lanveria.common.BackgroundTask#doInBackground()
	 */
	@Override
	public void doInBackground()
	{
		Map params = new TreeMap();
		zoneClient.setMode(0);
		params.put("ttype", Integer.valueOf(1));
		zoneClient.send(zoneRequest, "Tables.getMatchZoneTables", params, 10000);
		if (zoneRequest.code == 0)
		{
			JSONObject obj = JsonHelper.getObject(zoneRequest.data, "ret");
			JSONArray jsonarray = JsonHelper.getArray(obj, "list");
			// Each list item is itself an array, reparsed from its string form; a JSONException
			// partway through keeps whatever ids and values were appended before it.
			JSONArray idsjsonarray[] = new JSONArray[jsonarray.length()];
			try
			{
				for (int a = 0; a < jsonarray.length(); a++)
				{
					idsjsonarray[a] = new JSONArray((new StringBuilder()).append(jsonarray.get(a) + "").toString());
				}

				for (int b = 0; b < idsjsonarray.length; b++)
				{
					// Index 0 is the table id, 1 the money and 3 the type; ids 101 and 205 give
					// tableIds "101,205," and the two lists stay aligned by position.
					tableIds.append((new StringBuilder()).append(idsjsonarray[b].get(0)).append(",").toString());
					tableMoneys.add(Integer.valueOf(ScreenUtils.getInt((new StringBuilder()).append(idsjsonarray[b].get(1)).toString())));
					tableTypes.add(Integer.valueOf(ScreenUtils.getInt((new StringBuilder()).append(idsjsonarray[b].get(3)).toString())));
				}

			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		try
		{
			// The substring drops the trailing comma; with no ids collected it throws
			// StringIndexOutOfBoundsException, the catch below logs it, and Tables.getTablesInfo
			// is never sent.
			if(tableIds.toString().substring(0, tableIds.length() - 1) != null) {
				params = new TreeMap();
				params.put("tableIds", tableIds.toString().substring(0, tableIds.length() - 1));
				tablesClient.setMode(0);
				tablesClient.send(tablesRequest, "Tables.getTablesInfo", params, 10000);
				if (tablesRequest.code == 0)
				{
					// parseTables pairs the a-th table of this reply with element a of both lists,
					// so the reply must keep the order and count of the ids sent.
					manager.parseTables(tablesRequest, result, tableMoneys, tableTypes);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see com.lanveria.common.BackgroundTask#onPostExecute()
	 */
	@Override
	public void onPostExecute()
	{
		tablesRequest.dispatch(callback);
	}

	/* (non-Javadoc)
	 * @see com.lanveria.common.BackgroundTask#onCancel()
	 */
	@Override
	public void onCancelled()
	{
		// Cancellation reports through load with null rather than dispatching either response.
		callback.load(null);
	}
}
