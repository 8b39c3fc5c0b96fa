/*
 * Click handler for the empty goods panel's shop button. It opens the shop through Route with the
 * "isUserinfo" marker, then finishes the owning activity.
 */
package com.lanveria.entity.userinfo;

import android.view.View;

import com.lanveria.common.utils.Route;

class GoToMallClickListener implements View.OnClickListener {
    final GoodsCallback callback;
    GoToMallClickListener(GoodsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
    	com.umeng.analytics.b.g(this.callback.activity, "button-去商城逛逛", "个人信息去商城逛逛");
    	 Route.openShop(this.callback.activity, "isUserinfo");
         this.callback.activity.finish();
    }
}
