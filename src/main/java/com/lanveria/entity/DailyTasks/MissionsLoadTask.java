/*
 * Fetches the mission list for one filter through "Missions.getById". The manager parses it only
 * on a code-0 reply, and the response then goes to the callback.
 */
package com.lanveria.entity.DailyTasks;

import com.lanveria.common.BackgroundTask;
import com.lanveria.ServiceCallback;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class MissionsLoadTask extends BackgroundTask
{

	MissionsLoadTask(DailyTaskManager dailytaskmanager,
			int type,
			DailyTasksActivity dailytasksactivity,
			ServiceCallback servicecallback)
	{
		super();
		response = new PhpResponse();
		request = new PhpRequest();
		manager = dailytaskmanager;
		filter = type;
		activity = dailytasksactivity;
		callback = servicecallback;
	}

	@Override
  public void doInBackground()
	{
		TreeMap treemap = new TreeMap();
		treemap.put("filter", Integer.valueOf(filter));
		request.setMode(0);
		request.send(response, "Missions.getById", treemap, 0x3a98);
		if (response.code == 0)
		{
			manager.parseMissions(response);
		}
	}

	@Override
  public void onCancelled()
	{
		if (request != null)
		{
			request.abort();
		}
		// Cancelling aborts the request, calls the callback's load("") and leaves the screen
		// through activity.back().
		callback.load("");
		activity.back();
	}

	@Override
  public void onPostExecute()
	{
		// Dispatch is skipped once the activity is finishing, so no callback touches a screen that
		// is closing.
		if (!activity.isFinishing())
		{
			response.dispatch(callback);
		}
	}

	final DailyTaskManager manager;
	PhpResponse response;
	PhpRequest request;
	private final int filter;
	private final DailyTasksActivity activity;
	private final ServiceCallback callback;
}
