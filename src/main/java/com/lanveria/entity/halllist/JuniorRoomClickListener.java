/*
 * Switches the room list to the junior section. Taps flagged by AccountUtil.isFastClick() are
 * ignored; otherwise roomPager moves to page 1 and selectPrimaryPlatform is called.
 */
package com.lanveria.entity.halllist;

import android.view.View;

import com.lanveria.common.AccountUtil;

/**
 * 房间列表初级场按钮的事件监听器
 */
class JuniorRoomClickListener implements View.OnClickListener {
    final HallListActivity activity;

    JuniorRoomClickListener(HallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AccountUtil.isFastClick()) {
            return;
        }

        com.umeng.analytics.b.g(activity, "btn_chuji", "初级场");
        activity.roomPager.setCurrentItem(1);
        activity.selectPrimaryPlatform();
    }
}
