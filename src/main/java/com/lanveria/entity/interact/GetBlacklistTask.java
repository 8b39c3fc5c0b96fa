/*
 * Fetches the blacklist: Members.getList is called with the current session id and type 5. A
 * code-0 reply is parsed into the panel through parseFriendListBasic before onPostExecute hands
 * the response to the callback, and that hand-over happens only while the activity is open.
 */
package com.lanveria.entity.interact;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.Logger;
import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class GetBlacklistTask extends BackgroundTask {

	final InteractData panel;
	private final ServiceCallback target;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();

	GetBlacklistTask(final InteractData panel, final ServiceCallback target) {
		this.panel = panel;
		this.target = target;
	}

	@Override
	public void doInBackground() {
		final TreeMap params = new TreeMap();
		params.put("sid", PHPCMDConstants.CURRENT_SID);
		params.put("type", 5);
		request.setRetryCount(0);
		request.send(response, "Members.getList", params, 15000);
		// Only a code-0 response is parsed; any other code leaves the panel's lists unchanged but
		// is still dispatched to the callback.
		if (response.code == 0) {
			panel.parseFriendListBasic(response);
		}
	}

	@Override
	public void onPostExecute() {
		// This line is written before the activity check, so it also appears when the dispatch is
		// skipped.
		Logger.d("Friend", "黑名单拉取成功");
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
