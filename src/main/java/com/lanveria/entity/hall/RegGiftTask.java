/*
 * Sends one request in the background and passes a successful reply to the loader to update the
 * money. It then gives the response to the callback unless the hall is closing.
 */
package com.lanveria.entity.hall;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

/**
 * Reloads the balance, which a registration or daily gift may have changed ("Members.getUserNewInfo").
 */
class RegGiftTask extends BackgroundTask {
	final HallDataLoader loader;
	private final ServiceCallback callback;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();

	RegGiftTask(HallDataLoader loader, ServiceCallback callback) {
		this.loader = loader;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		request.setMode(0);
		request.send(response, "Members.getUserNewInfo", new TreeMap<String, Object>(), 10000);
		// The balance is touched only on code 0; other codes still reach the callback.
		if (response.code == 0) {
			loader.applyMoney(response);
		}
	}

	@Override
	public void onPostExecute() {
		// A finishing hall gets no callback.
		if (!loader.activity.isFinishing()) {
			response.dispatch(callback);
		}
	}

	@Override
	public void onCancelled() {
		// Cancelling aborts the pending request.
		request.abort();
	}
}
