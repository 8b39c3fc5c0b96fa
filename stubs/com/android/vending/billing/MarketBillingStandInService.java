// A stand-in for the store's billing service (the store is not part of this project): a local,
// non-exported Service bound by CheckoutClient (action com.android.vending.billing.MarketBillingService.BIND).
// It answers every request "billing unavailable" (RESPONSE_CODE 3): no purchase intent, no purchase
// state change, so nothing is ever paid. Only tests may change responseCode.
package com.android.vending.billing;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class MarketBillingStandInService extends Service {
	/** The answer to every request; 3 = billing unavailable. */
	public static int responseCode = 3;

	/** The binder the service hands out (tests may hand it to a client themselves). */
	public static class Binder extends MarketBillingServiceStub {
		@Override
		public Bundle sendRequest(Bundle request) {
			Bundle reply = new Bundle();
			reply.putInt("RESPONSE_CODE", responseCode);
			reply.putLong("REQUEST_ID", -1L);
			return reply;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new Binder();
	}
}
