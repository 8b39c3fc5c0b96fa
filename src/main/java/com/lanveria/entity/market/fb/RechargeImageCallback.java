/*
 * Async icon callback shared by all recharge rows: any loaded bitmap refreshes the whole adapter
 * so getView can show it, and load failures are ignored.
 */
package com.lanveria.entity.market.fb;

import android.graphics.Bitmap;

import com.lanveria.common.utils.BitmapCallback;

class RechargeImageCallback implements BitmapCallback {
	final MarketRechargeAdapter adapter;

	RechargeImageCallback(MarketRechargeAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onLoadFailed() {

	}
}
