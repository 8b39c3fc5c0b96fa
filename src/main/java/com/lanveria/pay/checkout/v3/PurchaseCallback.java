package com.lanveria.pay.checkout.v3;

/**
 * Told the outcome of a store purchase: 1 when the store reports it paid, 0 otherwise.
 */
public interface PurchaseCallback {
	void onPurchaseFinish(int status);
}
