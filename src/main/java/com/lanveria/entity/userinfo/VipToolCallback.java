/*
 * Callback for using a tool from the goods list. Its reset handler opens an AlertPopup holding the
 * description that UserGoodsRepository read from the last reply, with a ToolPopupListener to
 * handle the result. The other failure-type handlers show the market_use_faled banner, and load
 * does nothing.
 */
package com.lanveria.entity.userinfo;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.ScreenUtils;
import com.solratro.AlertPopup;

public class VipToolCallback implements ServiceCallback {
    final UserInfoActivity activity;
    
    public VipToolCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onFailure(int error, String message) {
		 LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.market_use_faled));
	}

	@Override
	public void reset() {
		// Set by applyBuyResult from the reply's "desc" field.
		String tipString = this.activity.dataManager.description;
        // The popup is skipped when the activity reports it is no longer alive.
        if(this.activity.isAlive()) {
            this.activity.showPopup(411, new AlertPopup(this.activity, tipString, ScreenUtils.dpToPx(20), new ToolPopupListener(this)));
        }
	}

	@Override
	public void remove2(String response) {
		LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.market_use_faled));
	}

	@Override
	public void save() {
		LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.market_use_faled));
	}

	@Override
	public void saveItem(String message) {
		LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.market_use_faled));
	}

	@Override
	public void load(String mnick) {
	}

}
