/*
 * Buys one copy of one card with the Gifts.buyCard server call in the background and reports the
 * outcome to a ServiceCallback.
 */
package com.lanveria.entity.market.fb;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class BuyCardTask extends BackgroundTask {
	final MarketManagerFb helper;
	private final int cardId;
	private final ServiceCallback callback;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();

	BuyCardTask(MarketManagerFb helper, int cardId, ServiceCallback callback) {
		super();
		this.helper = helper;
		this.cardId = cardId;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("ddcard", cardId);
		params.put("tomid", 0);
		params.put("moneytype", 1);
		// The quantity is fixed at 1, while BuyCardMultiTask sends the same parameters with a
		// count the caller chooses.
		params.put("num", 1);
		request.setMode(0);
		request.send(response, "Gifts.buyCard", params, 10000);
		if (response.code == 0) {
			// If the flags of a successful reply cannot be parsed, code becomes -2 so dispatch
			// treats the reply as a failure.
			if (!helper.parseFlags(response)) {
				response.code = -2;
			}
		}
	}

	@Override
	public void onPostExecute() {
		if (helper.hasActivity()) {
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
