/*
 * Listener for the confirm dialog that BuyResultCallback shows when flag is -1; result 0 clicks
 * tab 2 of the activity's tab view, and other results do nothing.
 */
package com.lanveria.entity.market.fb;

import com.lanveria.common.DialogResultListener;

class BuyLessRechargeListener implements DialogResultListener {
	final BuyResultCallback parent;

	BuyLessRechargeListener(BuyResultCallback parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onResult(int oper, int result) {
		switch (result) {
		case 0:
			parent.adapter.activity.tabView.getTab(2).performClick();
			break;
		default:
			break;
		}
	}
}
