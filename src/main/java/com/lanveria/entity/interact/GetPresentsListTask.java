/*
 * Loads the present list with Presents.lists for the current session id. On code 0
 * panel.parseGiftList fills the panel's gift data, and onPostExecute dispatches the response only
 * while the activity is still open. Cancelling aborts the request and sends the callback an empty
 * load.
 */
package com.lanveria.entity.interact;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class GetPresentsListTask extends BackgroundTask {

	final InteractData panel;
	private final ServiceCallback callback;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();

	GetPresentsListTask(final InteractData panel, final ServiceCallback callback) {
		this.panel = panel;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		final TreeMap params = new TreeMap();
		params.put("sid", PHPCMDConstants.CURRENT_SID);
		request.setRetryCount(0);
		request.send(response, "Presents.lists", params, 15000);
		// A non-zero code skips parsing, so the previous gift list stays as it was.
		if (response.code == 0) {
			panel.parseGiftList(response);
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
