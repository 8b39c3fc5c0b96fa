/*
 * Keeps the views of one purchase-details row, found once when the row is inflated and stored as
 * the row's tag so that a recycled row skips findViewById.
 */
package com.lanveria.entity.userinfo;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 购买详情页面视图管理器
 * */
final class BuyDetailsViewHolder {
	/**
	 * 父级适配器
	 * */
	final MarketBuyDetailsAdapterPaypal adapter;
	
	/**
	 * 道具图片
	 * */
	ImageView iconView;
	/**
	 * MarketBuyDetailsAdapterPaypal.getView hides this view on every bind.
	 */
	ImageView topIcon;
	/**
	 * 道具描述
	 * */
	TextView descText;
	/**
	 * 道具数量
	 * */
	TextView numText;
	/**
	 * 道具时间
	 * */
	TextView timeText;
	/**
	 * 道具价格
	 * */
	TextView priceText;
	
	BuyDetailsViewHolder(MarketBuyDetailsAdapterPaypal mergedAdapter) {
		adapter = mergedAdapter;
	}
}
