/*
 * Click handler for the status button of a my-goods row: it reads the product id from the clicked
 * button's tag and asks the repository to use that tool.
 */
package com.lanveria.entity.userinfo;

import android.view.View;

import com.lanveria.common.AccountUtil;
import com.lanveria.common.utils.ScreenUtils;

/**
 * 点击购买项按钮时相应操作
 */
class GoodsBuyClickListener implements View.OnClickListener {
	final MarketMyGoodsAdapterPaypal adapter;

	GoodsBuyClickListener(MarketMyGoodsAdapterPaypal mergedAdapter) {
		adapter = mergedAdapter;
	}

	@Override
	public void onClick(View v) {
		// A tap that AccountUtil.isFastClick reports as too quick returns here, so no second
		// useTool call is sent.
		if(AccountUtil.isFastClick()){
			return;
		}
		// The tag is the productId string set in getView; concatenating with the empty string
		// turns a null tag into the text null before it is parsed.
		int id = ScreenUtils.getInt("" + v.getTag());
		adapter.activity.dataManager.useTool(adapter.shopPanel, id);
	}

}
