package com.lanveria.pay.checkout.v3;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.android.vending.billing.MarketBillingService;
import com.android.vending.billing.MarketBillingServiceStub;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.Logger;

/**
 * Client of the store's billing service (bound by its action in this app's package). A purchase
 * needs an order the server has created first (its id travels as the developer payload); the store
 * screen answers in onActivityResult with request code 5201314. Coins are credited by the server
 * only, so the client just tells the listener and the caller reloads the balance.
 */
public class CheckoutClient {
	public static final String BIND_ACTION = "com.android.vending.billing.MarketBillingService.BIND";
	public static final int REQUEST_CODE = 5201314;
	private static final int RESULT_OK = 0;

	private final LanveriaActivity activity;
	private PurchaseCallback listener;
	private MarketBillingService service;
	private boolean bound;

	private final ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			service = MarketBillingServiceStub.asInterface(binder);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			service = null;
		}
	};

	public CheckoutClient(LanveriaActivity activity) {
		this.activity = activity;
	}

	public void setListener(PurchaseCallback listener) {
		this.listener = listener;
	}

	public void onCreate() {
		Intent intent = new Intent(BIND_ACTION);
		intent.setPackage(activity.getPackageName());
		try {
			bound = activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
		} catch (SecurityException e) {
			Logger.error("Checkout", "bind failed: " + e);
		}
	}

	public void onDestroy() {
		if (bound) {
			activity.unbindService(connection);
			bound = false;
		}
		service = null;
	}

	private Bundle request(String method) {
		Bundle request = new Bundle();
		request.putString("BILLING_REQUEST", method);
		request.putInt("API_VERSION", 1);
		request.putString("PACKAGE_NAME", activity.getPackageName());
		return request;
	}

	private Bundle send(Bundle request) {
		if (service == null) {
			return null;
		}
		try {
			return service.sendRequest(request);
		} catch (Exception e) {
			Logger.error("Checkout", "sendRequest failed: " + e);
			return null;
		}
	}

	/** True only when the store answers that billing is supported. */
	public boolean isSupported() {
		Bundle reply = send(request("CHECK_BILLING_SUPPORTED"));
		return reply != null && reply.getInt("RESPONSE_CODE", -1) == RESULT_OK;
	}

	/** Opens the store's purchase screen for the product, with the server order as payload. */
	public void purchase(String productId, String orderId) {
		Bundle request = request("REQUEST_PURCHASE");
		request.putString("ITEM_ID", productId);
		request.putString("DEVELOPER_PAYLOAD", orderId);
		Bundle reply = send(request);
		PendingIntent pending = reply == null || reply.getInt("RESPONSE_CODE", -1) != RESULT_OK ? null
				: (PendingIntent) reply.getParcelable("PURCHASE_INTENT");
		if (pending == null) {
			finish(0);
			return;
		}
		try {
			activity.startIntentSenderForResult(pending.getIntentSender(), REQUEST_CODE, new Intent(), 0, 0, 0);
		} catch (Exception e) {
			Logger.error("Checkout", "purchase screen failed: " + e);
			finish(0);
		}
	}

	/** The store screen's answer: paid only with RESULT_OK and response code 0. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE) {
			return;
		}
		boolean paid = resultCode == Activity.RESULT_OK && data != null
				&& data.getIntExtra("RESPONSE_CODE", -1) == RESULT_OK;
		finish(paid ? 1 : 0);
	}

	private void finish(int status) {
		if (listener != null) {
			listener.onPurchaseFinish(status);
		}
	}
}
