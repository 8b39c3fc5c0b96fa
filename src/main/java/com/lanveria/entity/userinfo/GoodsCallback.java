/*
 * Service callback that renders the user-info goods tab from the list held by the activity's data
 * manager. Its reset handler chooses one of two layouts: the goods list with an adapter, or the
 * empty panel with its shop button wired up. The save, saveItem and remove2 handlers show the
 * get_data_failed banner, while onFailure and load do nothing.
 */
package com.lanveria.entity.userinfo;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.TouchFeedbackListener;

import java.util.List;

public class GoodsCallback implements ServiceCallback {
    /**
     * Owning screen; every handler reaches views and the shared UserGoodsRepository through this
     * reference.
     */
    final UserInfoActivity activity;
    
    public GoodsCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onFailure(int error, String message) {
	}

	@Override
	public void reset() {
		this.activity.hideEmptyPanels();
		this.activity.animateIndicatorTo(1);
		 List list = this.activity.dataManager.getGoodsList();
	        // A null list and an empty list both take the else branch and show the empty panel.
	        if(list != null && list.size() > 0) {
	            Logger.d(this, "GetUserPaymentCallBack goods_details----------->" + list);
	            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the list line and the empty panel
	            // swap places but keep their layout space.
	            this.activity.myGoodsLine.setVisibility(0);
	            this.activity.emptyPanel.setVisibility(4);
	            // Each reset builds a new adapter; tool actions from its rows report back through
	            // a VipToolCallback bound to the same activity.
	            this.activity.myGoodsList.setAdapter(new MarketMyGoodsAdapterPaypal(this.activity, new VipToolCallback(this.activity)));
	            this.activity.myGoodsList.setItemsCanFocus(false);
	            this.activity.myGoodsList.setOnItemClickListener(new GoodsItemClickListener(this));
	        } else {
	            this.activity.myGoodsLine.setVisibility(4);
	            this.activity.emptyPanel.setVisibility(0);
	            this.activity.goMarketButton.setOnTouchListener(new TouchFeedbackListener());
	            this.activity.goMarketButton.setOnClickListener(new GoToMallClickListener(this));
	        }
	}

	@Override
	public void remove2(String response) {
		LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.get_data_failed));
	}

	@Override
	public void save() {
		LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.get_data_failed));
	}

	@Override
	public void saveItem(String message) {
		LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.get_data_failed));
	}

	@Override
	public void load(String message) {
	}

}
