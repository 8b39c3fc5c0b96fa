/*
 * Background task that loads the room's missions from Missions.getById and rebuilds the shared
 * mission list held by MessageCenter. Each mission becomes a map of strings, optionally preceded
 * by a daily-login entry, and the whole list is then sorted with MissionComparator. onPostExecute
 * dispatches the response only when a callback was given. onCancelled only aborts the request.
 */
package com.dorraro;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.LanveriaApp;
import com.lanveria.entity.DailyTasks.MissionComparator;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MissionsTask extends BackgroundTask {

	final RoomShopManager owner;
	private final ServiceCallback callback;

	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();

	MissionsTask(RoomShopManager owner, ServiceCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		TreeMap<String, Object> args = new TreeMap<String, Object>();
		// roomTask 1 is sent on every call, and the code reads a "missions" array inside the
		// reply's "ret" object.
		args.put("roomTask", 1);
		request.setMode(0);
		request.send(response, "Missions.getById", args, 15000);
		if (response.code == 0) {
			JSONObject joo = JsonHelper.getObject(response.data, "ret");
			if (null != joo) {
				/**任务*/
				JSONArray missions = JsonHelper.getArray(joo, "missions");
				if (null != missions) {
					try {
						// An existing shared list is emptied in place rather than replaced, so
						// every holder of that same list object sees the new contents.
						if (MessageCenter.getInstance().getMissions() != null) {
							MessageCenter.getInstance().getMissions().clear();
						} else {
							MessageCenter.getInstance().setMissions(new ArrayList<Map<String, String>>());
						}
						// When getEveryDayAcca is positive, a synthetic entry of type "1" with
						// status "1" is added before the server missions. Its name, description
						// and reward text come from string resources.
						if (MessageCenter.getInstance().getEveryDayAcca() > 0) {
							Map<String, String> mission1 = new HashMap<String, String>();
							mission1.put("type", "1");
							mission1.put("mission", "DailyLogin");
							mission1.put("name", LanveriaApp.getInstance().getString(R.string.daily_login_reward));
							mission1.put("reward", LanveriaApp.getInstance().getString(R.string.random));
							mission1.put("status", "1");
							mission1.put("desc", LanveriaApp.getInstance().getString(R.string.daily_login_reward));
							MessageCenter.getInstance().getMissions().add(mission1);
						}
						for (int i = 0; i < missions.length(); i++) {
							Map<String, String> mission = new HashMap<String, String>();
							JSONObject missionObject = (JSONObject) missions.getJSONObject(i);
							// Missions whose status is "2" are dropped. The rest get type "0", and
							// props defaults to an empty string when the field is absent.
							if ("2".equals(missionObject.getString("status"))) {
								continue;
							}
							mission.put("type", "0");
							mission.put("name", missionObject.getString("name"));
							mission.put("desc", missionObject.getString("desc"));
							mission.put("progress", missionObject.getString("progress"));
							mission.put("props", missionObject.optString("props", ""));
							mission.put("reward", missionObject.getString("reward"));
							mission.put("status", missionObject.getString("status"));
							mission.put("mission", missionObject.getString("mission"));
							MessageCenter.getInstance().getMissions().add(mission);
						}
						Collections.sort(MessageCenter.getInstance().getMissions(), new MissionComparator());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

		}
	}

	@Override
	public void onPostExecute() {
		if (callback != null) {
			response.dispatch(callback);
		}
	}

	@Override
	public void onCancelled() {
		if (request != null) {
			request.abort();
		}
	}
}
