/*
 * Background task that reports a finished mission to the server's Missions.finish call and credits
 * any reward to the cached M money. doInBackground fills errorCode and the dialog's rewardAmount
 * and mode from the reply. onPostExecute then adds the reward and dispatches the response to the
 * dialog. onCancelled aborts the request and calls load with an empty string.
 */
package com.dorraro;

import com.lanveria.common.BackgroundTask;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;
import com.solratro.DailyRewardCallback;

import java.util.TreeMap;

import org.json.JSONObject;

class FinishMissionTask extends BackgroundTask {

	final RoomShopManager owner;
	private final String missionName;
	private final DailyRewardCallback dialog;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();
	/**
	 * Stays -1 when the request fails or the reply has no "ret" object, so the reward is credited
	 * only after an errno of 0.
	 */
	int errorCode = -1;

	FinishMissionTask(RoomShopManager owner, String missionName,
			DailyRewardCallback dialog) {
		this.owner = owner;
		this.missionName = missionName;
		this.dialog = dialog;
	}

	@Override
	public void doInBackground() {
		TreeMap<String, Object> args = new TreeMap<String, Object>();
		args.put("mission", missionName);

		request.setMode(0);
		request.send(response, "Missions.finish", args,
				15000);
		if (response.code == 0) {
			JSONObject joo = JsonHelper.getObject(response.data, "ret");
			if (null != joo) {
				errorCode = JsonHelper.getInt(joo, "errno", 2147483642);
				dialog.rewardAmount = (JsonHelper.getString(joo, "reward", ""));
				// A non-zero errno is copied into the dialog's mode and marks the response with
				// code -2.
				if (errorCode != 0) {
					dialog.mode = JsonHelper.getInt(joo, "errno", 999);
					response.code = -2;
				}

			} else {
				response.setError("null ret");
			}
		}
	}

	@Override
	public void onPostExecute() {
		// Example: errno 0 and reward "500" add 500 to the current M money before the dialog
		// receives the response.
		if (errorCode == 0 && !dialog.rewardAmount.equals("")) {
			long mmoney = MessageCenter.getInstance().getMmoney();
			MessageCenter.getInstance().setMmoney(mmoney + ScreenUtils.getLong(dialog.rewardAmount));
		}
		response.dispatch(dialog);
	}

	@Override
	public void onCancelled() {
		if (request != null) {
			request.abort();
		}
		dialog.load("");
	}

}
