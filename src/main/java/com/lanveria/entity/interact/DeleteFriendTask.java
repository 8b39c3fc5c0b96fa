/*
 * Deletes one friend on the server: doInBackground posts Members.deleteFriend with the friend id
 * as "ftoid" and type 1, and onPostExecute passes the response to the callback only while the
 * owning activity exists and is not finishing. Cancelling aborts the request and gives the
 * callback an empty load.
 */
package com.lanveria.entity.interact;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.Logger;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class DeleteFriendTask extends BackgroundTask {

	final InteractData panel;
	private final int friendId;
	private final ServiceCallback target;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();

	DeleteFriendTask(final InteractData panel, final int friendId, final ServiceCallback callback) {
		this.panel = panel;
		this.friendId = friendId;
		target = callback;
	}

	@Override
	public void doInBackground() {
		final TreeMap params = new TreeMap();
		params.put("ftoid", friendId);
		params.put("type", 1);
		request.setRetryCount(0);
		request.send(response, "Members.deleteFriend", params, 15000);
	}

	@Override
	public void onPostExecute() {
		// If the activity is gone or finishing, the response is neither dispatched nor logged, and
		// the callback is never called.
		if (panel.activity != null && !panel.activity.isFinishing()) {
			response.dispatch(target);
			Logger.d("Friend", "删除好友成功");
		}
	}

	@Override
	public void onCancelled() {
		if (request != null) {
			request.abort();
		}
		target.load("");
	}

}
