/*
 * Loads the ids of the current user's card friends with Members.getFriendList, sending the session
 * id, type 4 and tid 0. On code 0 panel.parseCardFriendIds reads them, and onPostExecute
 * dispatches the response only while the activity is alive. Cancelling aborts the request and
 * sends the callback an empty load.
 */
package com.lanveria.entity.interact;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class GetFriendListTask extends BackgroundTask {

	final InteractData panel;
	private final ServiceCallback callback;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();

	GetFriendListTask(final InteractData panel, final ServiceCallback callback) {
		this.panel = panel;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		final TreeMap params = new TreeMap();
		params.put("sid", PHPCMDConstants.CURRENT_SID);
		params.put("type", 4);
		// tid is fixed at 0 here; this task offers no way to pass another value.
		params.put("tid", 0);
		request.setRetryCount(0);
		request.send(response, "Members.getFriendList", params, 15000);
		// A non-zero code skips parsing but still reaches the callback through dispatch.
		if (response.code == 0) {
			panel.parseCardFriendIds(response);
		}
	}

	@Override
	public void onPostExecute() {
		if (panel.activity != null && !panel.activity.isFinishing()) {
			response.dispatch(callback);
		}
	}

	@Override
	public void onCancelled() {
		if (request != null) {
			request.abort();
		}
		callback.load("");
	}
}
