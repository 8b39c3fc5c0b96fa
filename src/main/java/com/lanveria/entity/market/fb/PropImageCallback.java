/*
 * Async icon callback for the prop list: each loaded bitmap triggers notifyDataSetChanged so the
 * visible rows rebind. Load failures are ignored.
 */
package com.lanveria.entity.market.fb;

import android.graphics.Bitmap;

import com.lanveria.common.utils.BitmapCallback;

class PropImageCallback implements BitmapCallback {
	final MarketPropAdapterFb adapter;

	PropImageCallback(MarketPropAdapterFb adapter) {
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
