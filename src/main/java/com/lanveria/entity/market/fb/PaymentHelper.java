/*
 * Wraps the checkout client for one activity and drives order submission. The constructor creates
 * the client with a PurchaseFinishListener and calls its onCreate. startPay clears orderId and
 * submits the order through a PaymentRequestTask with a CheckoutPayCallback. parseOrder stores the
 * ORDER field of a reply whose RET is 0. destroy forwards onDestroy to the client.
 */
package com.lanveria.entity.market.fb;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.pay.checkout.v3.CheckoutClient;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentHelper {
	public LanveriaActivity activity;
	String orderId = "";
	public CheckoutClient checkout;

	public PaymentHelper(LanveriaActivity activity) {
		super();
		this.activity = activity;
		init();
	}

	private void init() {
		checkout = new CheckoutClient(activity);

		checkout.setListener(new PurchaseFinishListener(this));

		checkout.onCreate();
	}

	/**
	 * 显示加载提示框
	 */
	final void showLoading(boolean visible) {
		// When visible is false, the launcher gets a null message.
		String message = visible ? LanveriaApp.getInstance().getString(R.string.php_loading_market) : null;
		SyncTaskLauncher.start(activity, message, true, new LoadInitTask(this));
	}

	/**
	 * 提交订单
	 * 
	 * @param callback
	 * @param params
	 * @param productName
	 * @return
	 */
	public int submitOrder(ServiceCallback callback, TreeMap<String, Object> params, String productName) {
		PaymentRequestTask task = new PaymentRequestTask(this, params, productName, callback);
		SyncTaskLauncher.start(activity, activity.getString(R.string.market_buy_loging), false, task);
		// The method always returns 0, and the result of the order arrives through the callback.
		return 0;
	}

	/**
	 * 解析订单
	 * 
	 * @param response
	 * @param text
	 */
	public void parseOrder(PhpResponse response, String text) {
		// A null text or null response leaves both orderId and the code unchanged.
		if (text != null && response != null) {
			try {
				JSONObject obj = new JSONObject(text);
				// A nonzero RET, or JSON that cannot be parsed, sets the response code to -2 and
				// keeps the previous orderId.
				if (obj.getInt("RET") == 0) {
					orderId = obj.getString("ORDER");
				} else {
					response.code = -2;
				}
			} catch (JSONException e) {
				Logger.error(this, e);
				response.code = -2;
			}
		}
	}

	/**
	 * 开始支付
	 */
	public void startPay(TreeMap<String, Object> params, String productName) {
		// orderId is cleared before each submission, so a rejected reply leaves it empty instead
		// of holding an earlier order's id.
		orderId = "";
		ServiceCallback callback = new CheckoutPayCallback(this, productName);
		submitOrder(callback, params, productName);
	}

	public void destroy() {
		if (checkout != null) {
			checkout.onDestroy();
		}
	}
}
