/*
 * Sends a Members.addFriend request for one friend id in doInBackground and turns the server's
 * ret.result into a response code. onPostExecute then hands that response to the caller's
 * callback, unless the owning activity is gone. InteractData.recoverFriend creates and starts this
 * task.
 */
package com.lanveria.entity.interact;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONObject;

//添加到好友
class AddFriendTask extends BackgroundTask {
	final InteractData owner;
	private final int friendId;
	private final ServiceCallback callback;
	PhpResponse response;
	PhpRequest request;

	AddFriendTask(InteractData owner, int friendId, ServiceCallback callback) {
		response = new PhpResponse();
		request = new PhpRequest();
		this.owner = owner;
		this.friendId = friendId;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		TreeMap map = new TreeMap();
		map.put("ftoid", friendId);
		request.setRetryCount(0);
		// One attempt only, with a 5000 ms timeout.
		request.send(response, "Members.addFriend", map, 5000, false);
		Logger.d("Friend", (new StringBuilder("json=")).append(response.json)
				.toString());
		// Only a successful call is checked further. A result of "1" keeps code 0; any other
		// result becomes -2, including a missing one, which reads as "".
		if (response.code == 0) {
			JSONObject jsonobject = JsonHelper.getObject(response.data,"ret");
			String s = JsonHelper.getString(jsonobject, "result","");
			if (s.equals("1")) {
				response.code = 0;
			} else {
				response.code = -2;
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
		if (LanveriaApp.getInstance().isDebugMode()) {
			Logger.d("Friend", "添加好友成功");
		}
	}

	@Override
	public void onCancelled() {

	}

}
