/*
 * Background request that asks the server for the registration gift and hands the response to a
 * RequestCallback. doInBackground sends Members.getRegGifts with no parameters and, when the
 * response code is 0, lets GiftBagPopup.parseResponse store giftStatus. onPostExecute then
 * dispatches the response to the callback unless the hall activity is finishing.
 */
package com.solratro;

import com.lanveria.RequestCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

/**
 * 请求服务器领取新手奖励
 */
class RegGiftTask extends BackgroundTask {
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();
	final GiftBagPopup giftBagPopup;
	private final RequestCallback callback;

	RegGiftTask(GiftBagPopup giftBagPopup, RequestCallback cb) {
		this.giftBagPopup = giftBagPopup;
		this.callback = cb;
	}

	@Override
	public void doInBackground() {
		TreeMap<String, String> params = new TreeMap<String, String>();
		request.setMode(0);
		request.send(response, "Members.getRegGifts", params, 10000);
		if (response.code == 0) {
			giftBagPopup.parseResponse(response);
		}
	}

	@Override
	public void onPostExecute() {
		// If the activity is already finishing, the callback is never called, so no toast or
		// banner appears.
		if (!giftBagPopup.activity.isFinishing()) {
			response.dispatch(callback);
		}
	}

	@Override
	public void onCancelled() {

	}

}
