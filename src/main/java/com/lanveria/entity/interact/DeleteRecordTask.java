/*
 * Deletes one feed record through Presents.del and sets the response to code -3 when ret.errno is
 * not 0 or the JSON can't be read. The result goes to the callback only while the activity is
 * alive. InteractData.deleteRecord starts this task.
 */
package com.lanveria.entity.interact;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

//删除好友动态
class DeleteRecordTask extends BackgroundTask {
	final InteractData owner;
	private final String recordId;
	private final ServiceCallback callback;
	PhpResponse response;
	PhpRequest request;

	DeleteRecordTask(InteractData owner, String recordId,
			ServiceCallback callback) {
		response = new PhpResponse();
		request = new PhpRequest();
		this.owner = owner;
		this.recordId = recordId;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		TreeMap map = new TreeMap();
		map.put("id", recordId);
		request.setRetryCount(0);
		// One attempt only, with a 15000 ms timeout.
		request.send(response, "Presents.del", map, 15000);
		if (response.code == 0) {
			JSONObject js;
			try {
				js = response.data.getJSONObject("ret");
				if (js == null) {
					response.code = -3;
				}
				// errno is compared as a string: errno 0 keeps code 0, while errno 5 becomes "5"
				// and sets code -3.
				String s = String.valueOf(js.getInt("errno"));
				if (!"0".equals(s)) {
					response.code = -3;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				response.code = -3;
			}

		}
	}

	@Override
	public void onPostExecute() {
		
		// 界面销毁时不去处理
		if (owner.activity == null || owner.activity.isFinishing()) {
			return;
		}
		response.dispatch(callback);
	}

	@Override
	public void onCancelled() {
		// Cancelling stops the network call in flight before telling the callback, with an empty
		// payload.
		if (request != null) {
			request.abort();
		}
		callback.load("");
	}

}
