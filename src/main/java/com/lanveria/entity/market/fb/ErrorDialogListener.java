/*
 * Holds the BuyTask that showed the purchase-failure alert, and ignores the dialog's result.
 */
package com.lanveria.entity.market.fb;

import com.lanveria.common.DialogResultListener;

class ErrorDialogListener implements DialogResultListener {
	final BuyTask owner;

	ErrorDialogListener(BuyTask buyTask) {
		owner = buyTask;
	}

	@Override
	public void onResult(int r, int which) {
	}
}
