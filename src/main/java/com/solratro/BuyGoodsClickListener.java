package com.solratro;

import android.view.View;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.LanveriaApp;
import com.lanveria.entity.market.MarketProduct;

/**
 * Buy button of a room goods row: orders one of the product through the popup's goodsHelper
 * (paid in game money) and reports how it went; a success closes the low-money popup.
 */
class BuyGoodsClickListener implements View.OnClickListener, ServiceCallback {
	final RoomMoneyLessBuyGoodsPopUpWindow$productAdapter adapter;
	private final MarketProduct product;

	BuyGoodsClickListener(RoomMoneyLessBuyGoodsPopUpWindow$productAdapter adapter, MarketProduct product) {
		this.adapter = adapter;
		this.product = product;
	}

	@Override
	public void onClick(View v) {
		if (!AccountUtil.isFastClick()) {
			adapter.popupWindow.goodsHelper.requestDeliver(product.id, product.name, 1, this);
		}
	}

	/** The order went through. */
	@Override
	public void reset() {
		LanveriaApp.getInstance().showToast(LanveriaApp.getInstance().getString(R.string.market_buy_success));
		adapter.popupWindow.close();
	}

	@Override
	public void onFailure(int status, String message) {
		save();
	}

	@Override
	public void saveItem(String key) {
		save();
	}

	@Override
	public void remove2(String key) {
		save();
	}

	/** Any failed step of the order. */
	@Override
	public void save() {
		LanveriaApp.getInstance().showToast(LanveriaApp.getInstance().getString(R.string.market_buy_fail));
	}

	@Override
	public void load(String key) {
	}
}
