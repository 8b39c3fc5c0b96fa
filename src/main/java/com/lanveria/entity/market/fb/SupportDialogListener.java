/*
 * Listener for the support popup shown by BuyResultCallback.onFailure; a result of 0 clicks tab 3
 * of the activity's tab view, and other results do nothing.
 */
package com.lanveria.entity.market.fb;

import com.lanveria.common.DialogResultListener;

class SupportDialogListener implements DialogResultListener {
	final BuyResultCallback parent;

	SupportDialogListener(BuyResultCallback buyResultCallback) {
		super();
		this.parent = buyResultCallback;
	}

	@Override
	public void onResult(int oper, int result) {
		switch (result) {
		case 0:
			parent.adapter.activity.tabView.getTab(3).performClick();
			break;
		default:
			break;
		}
	}
}
