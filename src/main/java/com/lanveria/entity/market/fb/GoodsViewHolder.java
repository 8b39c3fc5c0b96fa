package com.lanveria.entity.market.fb;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the name, expiry, icon and use-button views of one my-goods row, plus the owning adapter.
 */
final class GoodsViewHolder {
	final MarketMyGoodsAdapterFb adapter;

	GoodsViewHolder(MarketMyGoodsAdapterFb adapter) {
		super();
		this.adapter = adapter;
	}

	TextView nameView;
	TextView expireView;
	ImageView iconView;
	Button useButton;
}
