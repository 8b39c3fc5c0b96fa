/*
 * Removes a friend entry through Members.deleteFriend, sending the friend id as "ftoid" and type
 * 3, where DeleteFriendTask sends type 1. The response goes to the callback only while the
 * activity exists and is not finishing. Cancelling aborts the request and gives the callback an
 * empty load.
 */
package com.lanveria.entity.interact;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class RemoveFriendTask extends BackgroundTask {

	final InteractData panel;
	private final int friendId;
	private final ServiceCallback target;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();

	RemoveFriendTask(final InteractData panel, final int friendId, final ServiceCallback target) {
		this.panel = panel;
		this.friendId = friendId;
		this.target = target;
	}

	@Override
	public void doInBackground() {
		final TreeMap params = new TreeMap();
		params.put("ftoid", friendId);
		params.put("type", 3);
		request.setRetryCount(0);
		request.send(response, "Members.deleteFriend", params, 15000);
	}

	@Override
	public void onPostExecute() {
		// When the activity is gone, the result is silently dropped and the callback never runs.
		if (panel.activity != null && !panel.activity.isFinishing()) {
			response.dispatch(target);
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
