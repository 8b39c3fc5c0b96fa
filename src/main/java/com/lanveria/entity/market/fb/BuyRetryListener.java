/*
 * Dialog listener for the failure alert that BuyResultCallback.saveItem shows; every result
 * reaches the default branch, which takes no action.
 */
package com.lanveria.entity.market.fb;

import com.lanveria.common.DialogResultListener;

class BuyRetryListener implements DialogResultListener {
	final BuyResultCallback parent;

	BuyRetryListener(BuyResultCallback parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onResult(int oper, int result) {
		switch (result) {
		default:
			break;
		}
	}
}
