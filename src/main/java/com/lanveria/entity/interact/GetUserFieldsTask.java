/*
 * Fetches profile fields for a batch of user ids through Misc.getUserField, sending the id array
 * as "uid" and a fixed field mask. On code 0 panel.parseCardFriends receives the response, the
 * same id array and the list position. The callback is called only while the activity is open, and
 * cancelling aborts the request and sends an empty load.
 */
package com.lanveria.entity.interact;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.Logger;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class GetUserFieldsTask extends BackgroundTask {

	final InteractData panel;
	private final int[] uids;
	private final int position;
	private final ServiceCallback target;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();

	GetUserFieldsTask(final InteractData panel, final int[] uids, final int position, final ServiceCallback target) {
		this.panel = panel;
		this.uids = uids;
		this.position = position;
		this.target = target;
	}

	@Override
	public void doInBackground() {
		final TreeMap params = new TreeMap();
		// bitmask of the user fields to fetch
		params.put("fields", 67128495);
		params.put("uid", uids);
		request.setRetryCount(0);
		request.send(response, "Misc.getUserField", params, 10000);
		if (response.code == 0) {
			// uids and position are passed on unchanged, so parseCardFriends can match the reply
			// to the ids that were requested and to the list slot they belong in.
			panel.parseCardFriends(response, uids, position);
		}
	}

	@Override
	public void onPostExecute() {
		Logger.d("Friend", "拉取成功");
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
