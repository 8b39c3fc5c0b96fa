package com.lanveria.entity.match;

import java.util.Map;
import java.util.TreeMap;

import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;
import com.lanveria.ServiceCallback;

/**
 * The Class SngTablesTask.
 */
class SngTablesTask extends BackgroundTask
{
	
	/** The request. */
	PhpResponse request = new PhpResponse();
	
	/** The client. */
	PhpRequest client = new PhpRequest();
	
	/** The manager. */
	final MatchTableManager manager;
	
	/** The silent. */
	private final boolean silent;
	
	/** The callback. */
	private final ServiceCallback callback;

	/**
	 * Instantiates a new sng tables task.
	 *
	 * @param manager the manager
	 * @param silent the silent
	 * @param callback the callback
	 */
	SngTablesTask(MatchTableManager manager, boolean silent, ServiceCallback callback)
	{
		super();
		this.manager = manager;
		this.silent = silent;
		this.callback = callback;
	}

	/* (non-Javadoc)
	 * @see com.lanveria.common.BackgroundTask#doInBackground()
	 */
	@Override
	public void doInBackground()
	{
		Map params = new TreeMap();
		client.setMode(0);
		// This call sends no parameters.
		client.send(request, "Tables.getSngtablesInfo", params, 15000);
		if (request.code == 0)
		{
            // Only a code-0 response is parsed. Parse problems are recorded on the response
            // through setError.
            manager.handleSngTablesResponse(request);
		}
	}

	/* (non-Javadoc)
	 * @see com.lanveria.common.BackgroundTask#onPostExecute()
	 */
	@Override
	public void onPostExecute()
	{
		// Silent loads never reach the callback, not even on error.
		if (!silent)
			request.dispatch(callback);

	}

	/* (non-Javadoc)
	 * @see com.lanveria.common.BackgroundTask#onCancel()
	 */
	@Override
	public void onCancelled()
	{
		// Silent loads are neither aborted nor reported when cancelled.
		if (!silent)
		{
			if (client != null)
				client.abort();
			callback.load("");
		}
	}
}
