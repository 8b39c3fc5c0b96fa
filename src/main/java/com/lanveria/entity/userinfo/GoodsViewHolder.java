/*
 * Keeps the views of one my-goods row so that a recycled row reuses them from its tag.
 */
package com.lanveria.entity.userinfo;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 我的道具列表条目视图管理器
 */
final class GoodsViewHolder {
	/**
	 * 父级适配器
	 */
	final MarketMyGoodsAdapterPaypal adapter;

	/**
	 * 道具图片
	 */
	ImageView propIcon;
	/**
	 * 道具描述
	 */
	TextView upText;
	/**
	 * 道具状态卡描述
	 */
	TextView downText;
	/**
	 * 道具状态卡按钮
	 */
	Button buyButton;

	GoodsViewHolder(MarketMyGoodsAdapterPaypal mergedAdapter) {
		adapter = mergedAdapter;
	}
}
