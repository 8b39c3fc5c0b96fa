/*
 * Confirm listener for using a goods item: it calls marketLoader.useProp with the adapter's
 * itemListener and the goods id.
 */
package com.lanveria.entity.market.fb;

import com.lanveria.common.DialogResultListener;

class UseGoodsConfirmListener implements DialogResultListener {
	final UseGoodsClickListener parent;
	private final int goodsId;

	UseGoodsConfirmListener(UseGoodsClickListener parent, int goodsId) {
		super();
		this.parent = parent;
		this.goodsId = goodsId;
	}

	@Override
	public void onResult(int oper, int result) {
		switch (result) {
		// Only result 1 confirms here, unlike the purchase dialogs that act on 0; every other
		// result is ignored.
		case 1:
			parent.adapter.activity.marketLoader.useProp(parent.adapter.itemListener, goodsId);
			break;
		}
	}
}
