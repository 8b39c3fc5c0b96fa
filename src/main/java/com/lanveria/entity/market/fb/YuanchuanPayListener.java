/*
 * Holds the BuyTask that opened the payment popup, and ignores the dialog's result.
 */
package com.lanveria.entity.market.fb;

import com.lanveria.common.DialogResultListener;

class YuanchuanPayListener implements DialogResultListener {
	final BuyTask owner;

	YuanchuanPayListener(BuyTask buyTask) {
		owner = buyTask;
	}

	@Override
	public void onResult(int r, int which) {
	}
}
