/*
 * Dialog listener for the failure alert in BuyResultCallback.reset; every result reaches the
 * default branch, which takes no action.
 */
package com.lanveria.entity.market.fb;

import com.lanveria.common.DialogResultListener;

class BuyFailedListener implements DialogResultListener {
	final BuyResultCallback parent;

	BuyFailedListener(BuyResultCallback parent) {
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
