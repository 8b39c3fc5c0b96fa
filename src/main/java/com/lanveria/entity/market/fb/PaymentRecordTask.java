/*
 * Loads the user's purchase history. doInBackground requests Payment.getUserPayment for the
 * current mid and, on code 0, has the manager fill its records and starts a UserFieldTask.
 * onPostExecute passes the response to the callback only while the manager has an activity.
 */
package com.lanveria.entity.market.fb;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.Logger;
import com.lanveria.message.UserInfo;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class PaymentRecordTask extends BackgroundTask {
	final MarketManagerFb manager;
	private final ServiceCallback callback;
	PhpResponse paymentResponse = new PhpResponse();
	PhpRequest paymentRequest = new PhpRequest();

	PaymentRecordTask(MarketManagerFb marketManagerFb, ServiceCallback popupCallback) {
		manager = marketManagerFb;
		callback = popupCallback;
	}

	@Override
	public void doInBackground() {
		TreeMap<String, Object> param = new TreeMap<String, Object>();
		param.put("mid", UserInfo.getInstance().getMid());
		param.put("showbypay", 1);
		paymentRequest.setMode(0);
		paymentRequest.send(paymentResponse, "Payment.getUserPayment",
				param, 15000);
		Logger.d(this, "用户的购买记录信息  method--------------------->Payment.getUserPayment");
		// parseRecords may rewrite the code to -2 or -3 before it is dispatched.
		if(paymentResponse.code == 0){
			manager.parseRecords(paymentResponse);
			manager.fetchUserField(manager.activity);
		}
	}

	@Override
	public void onPostExecute() {
		if(manager.hasActivity()){
			paymentResponse.dispatch(callback);
		}
	}

	@Override
	public void onCancelled() {
		if(paymentRequest != null){
			paymentRequest.abort();	
		}
		// Cancellation still answers the callback, with an empty string.
		callback.load("");
	}

}
