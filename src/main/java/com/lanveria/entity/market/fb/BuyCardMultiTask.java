/*
 * Buys cardCount copies of one card with the Gifts.buyCard server call on a background thread,
 * then reports to a ServiceCallback. doInBackground sends the request. onPostExecute dispatches
 * the response only while the helper has an activity. onCancelled aborts the request and calls
 * load with an empty string.
 */
package com.lanveria.entity.market.fb;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class BuyCardMultiTask extends BackgroundTask {
	final MarketManagerFb helper;
	private final int cardId;
	private final int cardCount;
	private final ServiceCallback callback;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();

	BuyCardMultiTask(MarketManagerFb helper, int cardId, int cardCount, ServiceCallback callback) {
		super();
		this.helper = helper;
		this.cardId = cardId;
		this.cardCount = cardCount;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		TreeMap<String, Object> parameters = new TreeMap<String, Object>();
		parameters.put("ddcard", cardId);
		parameters.put("tomid", 0);
		parameters.put("moneytype", 1);
		parameters.put("num", cardCount);
		request.setMode(0);
		request.send(response, "Gifts.buyCard", parameters, 10000);
		// A code-0 reply whose flags helper.parseFlags rejects becomes -2, so dispatch reports it
		// as a failure.
		if (response.code == 0) {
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
