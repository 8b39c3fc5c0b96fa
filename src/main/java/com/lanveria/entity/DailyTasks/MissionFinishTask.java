/*
 * Claims one mission's reward by posting "Missions.finish" with the mission id. On a code-0 reply
 * the manager reads errno and reward, and the response is then dispatched to the RewardCallback.
 * Cancelling aborts the request and calls load(""), which clears any verify popup into retry and
 * refreshes the list.
 */
package com.lanveria.entity.DailyTasks;

import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class MissionFinishTask extends BackgroundTask
{

	MissionFinishTask(DailyTaskManager dailytaskmanager,
			String mission,
			RewardCallback rewardcallback)
	{
		super();
		response = new PhpResponse();
		request = new PhpRequest();
		manager = dailytaskmanager;
		missionId = mission;
		callback = rewardcallback;
	}

	@Override
  public void doInBackground()
	{
		TreeMap treemap = new TreeMap();
		treemap.put("mission", missionId);
		request.setMode(0);
		request.send(response, "Missions.finish", treemap, 0x3a98);
		if (response.code == 0)
		{
			manager.applyAwardResponse(response, callback, missionId);
		}
	}

	@Override
  public void onCancelled()
	{
		if (request != null)
		{
			request.abort();
		}
		callback.load("");
	}

	@Override
  public void onPostExecute()
	{
		response.dispatch(callback);
	}

	final DailyTaskManager manager;
	PhpResponse response;
	PhpRequest request;
	private final String missionId;
	private final RewardCallback callback;
}
