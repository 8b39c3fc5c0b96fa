/*
 * Confirm listener for buying a prop: result 0 asks the market helper to load prop info for the
 * chosen goods id and report through a new BuyResultCallback; other results do nothing.
 */
package com.lanveria.entity.market.fb;

import com.lanveria.common.DialogResultListener;
import com.lanveria.php.pojo.GoodsInfo;

class PropBuyConfirmListener implements DialogResultListener {
	final PropBuyClickListener parent;
	private final GoodsInfo goods;

	PropBuyConfirmListener(PropBuyClickListener parent, GoodsInfo goods) {
		super();
		this.parent = parent;
		this.goods = goods;
	}

	@Override
	public void onResult(int oper, int result) {
		switch (result) {
		case 0:
			parent.adapter.marketHelper.loadPropInfo(goods.id, new BuyResultCallback(parent.adapter));
			break;
		default:
			break;
		}
	}

}
