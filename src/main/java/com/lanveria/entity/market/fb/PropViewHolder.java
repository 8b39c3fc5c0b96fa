/*
 * Caches the child views of one prop-list row, including the root and inner layouts, description,
 * price, currency icon and the buy and sell buttons, plus the owning adapter.
 */
package com.lanveria.entity.market.fb;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class PropViewHolder {
	RelativeLayout rootLayout;
	TextView descView;
	/**
	 * 商品名称
	 */
	TextView nameView;
	ImageView currencyIcon;
	TextView priceView;
	Button buyButton;
	ImageView iconView;
	RelativeLayout innerLayout;
	Button sellButton;
	final MarketPropAdapterFb adapter;

	PropViewHolder(MarketPropAdapterFb adapter) {
		super();
		this.adapter = adapter;
	}
}
