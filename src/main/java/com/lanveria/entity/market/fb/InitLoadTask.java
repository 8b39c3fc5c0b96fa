/*
 * Loads initial user state with the System.loadInit server call on a background thread, sending no
 * parameters and using a 20000 timeout. A code-0 reply updates the helper's user info, and after
 * that the response is dispatched to the callback, which may be null.
 */
package com.lanveria.entity.market.fb;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class InitLoadTask extends BackgroundTask {
	final MarketManagerFb helper;
	private final ServiceCallback callback;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();
	PhpRequest cancelRequest = new PhpRequest();

	InitLoadTask(MarketManagerFb helper, ServiceCallback callback) {
		super();
		this.helper = helper;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		request.setMode(0);
		request.send(response, "System.loadInit", params, 20000);
		if (response.code == 0) {
			helper.updateUserInfo(response);
		}
	}

	@Override
	public void onPostExecute() {
		// Nothing is dispatched when the callback is null or the activity cannot show a popup.
		if (helper.activity.canShowPopup() && callback != null) {
			response.dispatch(callback);
		}
	}

	@Override
	public void onCancelled() {
		// Cancelling aborts both requests and, if the callback is set, calls its load with an
		// empty string.
		if (request != null) {
			request.abort();
		}
		if (cancelRequest != null) {
			cancelRequest.abort();
		}
		if (callback != null) {
			callback.load("");
		}
	}
}
