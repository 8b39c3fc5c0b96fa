/*
 * Opens the shop from the room list and then closes this screen. Taps for which
 * AccountUtil.isFastClick() returns true are ignored.
 */
package com.lanveria.entity.halllist;

import android.view.View;

import com.lanveria.common.AccountUtil;
import com.lanveria.common.utils.Route;

/**
 * 房间列表购买的事件监听器
 */
class BuyClickListener implements View.OnClickListener {

    final HallListActivity activity;

    BuyClickListener(HallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AccountUtil.isFastClick()) {
            return;
        }

        com.umeng.analytics.b.g(activity, "btn_halllist_buy", "点击房间列表购买");
        Route.openShop(activity);
        // Finishing after routing removes the hall list from the back stack, so leaving the shop
        // does not return to it.
        activity.finish();
    }
}
