/*
 * Fetches match settings in the background for BuyChipWindow. doInBackground sends a
 * Reputation.getInfo request with fields set to 4, no retries and a 15000 timeout, then passes a
 * zero-code reply to parseConfig. onPostExecute hands the reply to the callback only if the code
 * is still zero.
 */
package com.solratro;

import java.util.TreeMap;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

class ConfigTask extends BackgroundTask {
	final BuyChipWindow owner;
	private final ServiceCallback callback;
	PhpResponse response = new PhpResponse();
	PhpRequest client = new PhpRequest();

	ConfigTask(BuyChipWindow owner, ServiceCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		TreeMap params = new TreeMap();
		client.setRetryCount(0);
		params.put("fields", Integer.valueOf(4));
		this.client.send(this.response, "Reputation.getInfo", params, 15000);
		if (this.response == null) {
			this.response.code = -3;
		} else if (this.response.code == 0) {
			if (!owner.parseConfig(this.response.json)) {
				// A reply that arrived fine but failed to parse is marked -2, so onPostExecute
				// skips the callback.
				this.response.code = -2;
			}
		}
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public void onPostExecute() {
		if ((this.response.code == 0) && (this.callback != null)) {
			this.response.dispatch(this.callback);
		}
	}
}
