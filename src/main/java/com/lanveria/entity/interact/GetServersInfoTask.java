/*
 * Asks Tables.getServersInfoByTid for the server details of a table id. On code 0
 * PhpApi.handleRoomLogin processes the reply, and onPostExecute then dispatches the response to
 * the callback without checking the activity. Cancelling aborts the request and gives the callback
 * an empty load.
 */
package com.lanveria.entity.interact;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpApi;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class GetServersInfoTask extends BackgroundTask {

	final InteractData panel;
	private final int tid;
	private final ServiceCallback callback;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();

	GetServersInfoTask(final InteractData panel, final int tid, final ServiceCallback callback) {
		this.panel = panel;
		this.tid = tid;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		final TreeMap params = new TreeMap();
		params.put("tid", tid);
		request.setRetryCount(0);
		request.send(response, "Tables.getServersInfoByTid", params, 15000);
		if (response.code == 0) {
			// The room login step runs only for code 0; every other code goes straight to the
			// callback.
			PhpApi.handleRoomLogin(response);
		}
	}

	@Override
	public void onPostExecute() {
		response.dispatch(callback);
	}

	@Override
	public void onCancelled() {
		if (request != null) {
			request.abort();
		}
		callback.load("");
	}
}
