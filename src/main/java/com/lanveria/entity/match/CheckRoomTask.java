package com.lanveria.entity.match;

import java.util.Map;
import java.util.TreeMap;

import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpApi;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;
import com.lanveria.ServiceCallback;

/**
 * The Class CheckRoomTask.
 */
class CheckRoomTask extends BackgroundTask
{
	
	/** The request. */
	PhpResponse request = new PhpResponse();
	
	/** The client. */
	PhpRequest client = new PhpRequest();
	
	/** The callback. */
	private final ServiceCallback callback;
	
	/** The table money. */
	private final int tableMoney;
	
	/** The manager. */
	final MatchTableManager manager;

	/**
	 * Instantiates a new check room task.
	 *
	 * @param manager the manager
	 * @param tableMoney the table money
	 * @param callback the callback
	 */
	CheckRoomTask(MatchTableManager manager, int tableMoney, ServiceCallback callback)
	{
		super();
		this.manager = manager;
		this.tableMoney = tableMoney;
		this.callback = callback;
	}

	/* (non-Javadoc)
	 * @see com.lanveria.common.BackgroundTask#doInBackground()
	 */
	@Override
	public void doInBackground()
	{
		Map params = new TreeMap();
		// The requested table money is sent together with a fixed ttype of 4.
		params.put("tablemoney", Integer.valueOf(tableMoney));
		params.put("ttype", Integer.valueOf(4));
		client.setMode(0);
		client.send(request, "Tables.getOneGameZoneSng", params, 15000);
		// PhpApi.handleTableInfo runs only on a code-0 response.
		if (request.code == 0)
			PhpApi.handleTableInfo(request);
	}

	/* (non-Javadoc)
	 * @see com.lanveria.common.BackgroundTask#onPostExecute()
	 */
	@Override
	public void onPostExecute()
	{
		// Dispatched unconditionally, so the callback also receives error codes.
		request.dispatch(callback);
	}

	/* (non-Javadoc)
	 * @see com.lanveria.common.BackgroundTask#onCancel()
	 */
	@Override
	public void onCancelled()
	{
		// Cancelling aborts the request and then calls load with an empty string.
		if (client != null)
			client.abort();
		callback.load("");
	}
}
