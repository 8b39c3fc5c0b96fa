/*
 * On result 0 of the prop success alert, opens the market helper's prop dialog with a
 * BuyPropRefreshCallback; any other result is ignored.
 */
package com.lanveria.entity.market.fb;

import com.lanveria.common.DialogResultListener;

class BuyPropSuccessListener implements DialogResultListener {
	final BuyResultCallback parent;

	BuyPropSuccessListener(BuyResultCallback parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onResult(int oper, int result) {
		switch (result) {
		case 0:
			parent.adapter.marketHelper.showPropDialog(parent.adapter.activity, new BuyPropRefreshCallback(this));
			break;
		default:
			break;
		}
	}
}
