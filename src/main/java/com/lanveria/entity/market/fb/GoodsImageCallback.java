/*
 * Completion callback for one icon download in the my-goods list. reset reads the bitmap from
 * PrefsCache by URL; when one is found it sets it on the image view and refreshes the adapter.
 * Otherwise it records false for that URL in the adapter's loadingIcons map.
 */
package com.lanveria.entity.market.fb;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanveria.ServiceCallback;
import com.lanveria.common.utils.PrefsCache;

class GoodsImageCallback implements ServiceCallback {
	final MarketMyGoodsAdapterFb adapter;

	public GoodsImageCallback(MarketMyGoodsAdapterFb market_my, String url, ImageView image) {
		this.adapter = market_my;
		this.url = url;
		this.imageView = image;
	}

	private String url;
	private ImageView imageView;

	@Override
	public void onFailure(int status, String msg) {
	}

	@Override
	public void load(String url) {
	}

	@Override
	public void reset() {
		Bitmap bitmap = PrefsCache.loadBitmap(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			adapter.notifyDataSetChanged();
		} else {
			adapter.loadingIcons.put(url, false);
		}
	}

	@Override
	public void remove2(String key) {
	}

	@Override
	public void save() {
	}

	@Override
	public void saveItem(String item) {
	}
}
