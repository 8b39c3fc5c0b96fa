/*
 * Listener for the success alert in the non-prop branch: on result 0 it opens the market helper's
 * prop dialog with a BuyPressRefreshCallback that carries the purchased id for the later refresh.
 */
package com.lanveria.entity.market.fb;

import com.lanveria.common.DialogResultListener;

class BuyPressSuccessListener implements DialogResultListener {
	final BuyResultCallback parent;
	private final int goodsType;

	BuyPressSuccessListener(BuyResultCallback parent, int goodsType) {
		super();
		this.parent = parent;
		this.goodsType = goodsType;
	}

	@Override
	public void onResult(int oper, int result) {
		switch (result) {
		case 0:
			parent.adapter.marketHelper.showPropDialog(parent.adapter.activity, new BuyPressRefreshCallback(this, goodsType));
			break;
		default:
			break;
		}
	}
}
