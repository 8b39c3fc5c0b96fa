/*
 * Handles a tap on the use button of a my-goods row. The goods id is parsed from the view's tag,
 * and a dialog asks whether to use the product named at this position in the adapter's list. The
 * dialog passes the id to UseGoodsConfirmListener.
 */
package com.lanveria.entity.market.fb;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.entity.market.MarketMapUtils;
import com.solratro.RoomDialogPopUpWindow;

class UseGoodsClickListener implements View.OnClickListener {
	final MarketMyGoodsAdapterFb adapter;
	private final int position;

	UseGoodsClickListener(MarketMyGoodsAdapterFb adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		// Taps are ignored while AccountUtil.isFastClick().
		if (!AccountUtil.isFastClick()) {

			// The tag is turned into text before parsing, so the button must carry the goods id as
			// its tag.
			int goodid = ScreenUtils.getInt(v.getTag() + "");

			adapter.activity.showPopup(
					101,
					new RoomDialogPopUpWindow(adapter.activity, adapter.activity.getString(R.string.is_sure_using) + MarketMapUtils.getStringValue(adapter.list, position, "productName") + "?", adapter.activity.getString(R.string.cancel),
							adapter.activity.getString(R.string.sure_using), new UseGoodsConfirmListener(this, goodid)));
		}
	}
}
