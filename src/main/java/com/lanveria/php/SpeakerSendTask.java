/*
 * Posts a speaker message, made of a name and text, to Gifts.sendSpeaker in the background and
 * then shows a toast for the outcome. doInBackground stores ret.result and ret.count in PhpApi's
 * static fields and updates MessageCenter's speaker count. onPostExecute then reads speakerResult
 * and shows a toast for 1, -2 and -3, and none for other values.
 */
package com.lanveria.php;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppStartup;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.LanveriaApp;
import com.lanveria.message.MessageCenter;

import java.util.TreeMap;

import org.json.JSONObject;

class SpeakerSendTask extends BackgroundTask {

	private final String speakerMessage;
	private final String name;

	SpeakerSendTask(String name, String message) {
		super();
		this.name = name;
		this.speakerMessage = message;
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void doInBackground() {
		// Clears the previous speakerResult so that no toast is shown when the result cannot be read.
		PhpApi.speakerResult = 0;
		PhpResponse hr = new PhpResponse();
		TreeMap<String, Object> args = new TreeMap<String, Object>();
		// The arguments are nested: args holds one key, msg, whose value is a map with name and
		// message.
		TreeMap<String, Object> msg = new TreeMap<String, Object>();
		msg.put("name", name);
		msg.put("message", speakerMessage);
		args.put("msg", msg);
		PhpRequest request = new PhpRequest();
		request.setMode(0);
		request.send(hr, "Gifts.sendSpeaker", args, 15000, true, false);

		if (hr.code == 0) {
			JSONObject data = hr.data;
			JSONObject info = JsonHelper.getObject(data, "ret");

			if (null == info) {
				hr.setError(AppStartup.getTag() + " null ret");
			}
			try {
				// If result is read but count is missing, the exception is caught after
				// speakerResult is set. The toast still shows, while speakerCount and
				// MessageCenter keep their old values.
				PhpApi.speakerResult = info.getInt("result");
				PhpApi.speakerCount = info.getInt("count");
				MessageCenter.getInstance().setSpeakerCount(PhpApi.speakerCount);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onPostExecute() {
		LanveriaApp app = LanveriaApp.getInstance();
		if (PhpApi.speakerResult == 1) {
			app.showToast(LanveriaApp.getInstance().getString(
					R.string.xiaolb_sendsussce));
		}
		if (PhpApi.speakerResult == -2) {
			app.showToast(LanveriaApp.getInstance().getString(
					R.string.xiaolb_sorry));
		}
		if (PhpApi.speakerResult == -3) {
			app.showToast(LanveriaApp.getInstance().getString(
					R.string.xiaolb_sorrya));
		}
	}
}
