/*
 * Loads the card friend list: Members.getList is called with the session id and type 4. On code 0
 * panel.parseCardFriendList fills the panel, and the response goes to the callback only while the
 * activity is open. Cancelling aborts the request and sends the callback an empty load.
 */
package com.lanveria.entity.interact;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.Logger;
import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class GetMembersTask extends BackgroundTask {

	final InteractData panel;
	private final ServiceCallback target;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();

	GetMembersTask(final InteractData panel, final ServiceCallback target) {
		this.panel = panel;
		this.target = target;
	}

	@Override
	public void doInBackground() {
		final TreeMap params = new TreeMap();
		params.put("sid", PHPCMDConstants.CURRENT_SID);
		params.put("type", 4);
		request.setRetryCount(0);
		request.send(response, "Members.getList", params, 15000);
		// Parsing depends only on the code; a failed reply leaves the panel's friend data as it
		// was.
		if (response.code == 0) {
			panel.parseCardFriendList(response);
		}
	}

	@Override
	public void onPostExecute() {
		// Logged for every completion, before the activity check and whatever the response code.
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
