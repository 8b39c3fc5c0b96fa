package com.lanveria.entity.match;

import java.util.Map;
import java.util.TreeMap;

import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;
import com.lanveria.ServiceCallback;

/**
 * The Class ReputationInfoTask.
 */
class ReputationInfoTask extends BackgroundTask
{
	
	/** The request. */
	PhpResponse request = new PhpResponse();
	
	/** The client. */
	PhpRequest client = new PhpRequest();
	
	/** The callback. */
	private final ServiceCallback callback;
	
	/** The fields. */
	private final long fields;
	
	/** The manager. */
	final MatchLoader manager;

	/**
	 * Instantiates a new reputation info task.
	 *
	 * @param manager the manager
	 * @param fields the fields
	 * @param callback the callback
	 */
	ReputationInfoTask(MatchLoader manager, long fields, ServiceCallback callback)
	{
		super();
		this.manager = manager;
		this.fields = fields;
		this.callback = callback;
	}

	@Override
	public void doInBackground()
	{
		Map params = new TreeMap();
		client.setMode(0);
		// fields is sent as a long.
		params.put("fields", Long.valueOf(fields));
		client.send(request, "Reputation.getInfo", params, 15000);
		if (request == null) {
			request.code = -3;
		} else if (request.code == 0)
		{
			// A code-0 response that parseResponse rejects is turned into code -2.
			if (!manager.parseResponse(request.json))
				request.code = -2;
		}
	}

	@Override
	public void onPostExecute()
	{
		// Only code-0 responses reach the callback. Failures and cancellation produce no call at
		// all.
		if (request.code == 0 && callback != null)
			request.dispatch(callback);
	}

	@Override
	public void onCancelled()
	{
	}
}
