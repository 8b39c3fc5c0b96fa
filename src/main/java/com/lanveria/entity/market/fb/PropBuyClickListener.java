/*
 * Click handler for the buy button of a prop row. After the fast-click check it looks up the item
 * by position. Items whose type is the adapter's otherPropTypeId open a centred MarketBuyPopup
 * with a BuyResultCallback; all other items open a confirm dialog whose listener makes the
 * purchase.
 */
package com.lanveria.entity.market.fb;

import android.view.Gravity;
import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.LanveriaApp;
import com.lanveria.php.pojo.GoodsInfo;
import com.solratro.ConfirmPopupWindow;
import com.solratro.MarketBuyPopup;

class PropBuyClickListener implements View.OnClickListener {
	final MarketPropAdapterFb adapter;
	private final int position;

	PropBuyClickListener(MarketPropAdapterFb adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Repeated quick taps are ignored.
		if (!AccountUtil.isFastClick()) {

			GoodsInfo gifts = adapter.getProp(position);
			if (gifts.typeId == adapter.otherPropTypeId) {
				adapter.activity.showPopup(
						22222,
						new MarketBuyPopup(adapter.activity, null, adapter.marketHelper, new BuyResultCallback(adapter), gifts), Gravity.CENTER);
			} else {

				adapter.activity.showPopup(
						111111,
						new ConfirmPopupWindow(adapter.activity, LanveriaApp.getInstance()
								.getString(R.string.market_sure_buy_goods_vip), new PropBuyConfirmListener(this, gifts)));
			}
		}
	}
}
