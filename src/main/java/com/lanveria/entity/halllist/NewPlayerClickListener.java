/*
 * Switches the room list to the new-player section. Taps flagged by AccountUtil.isFastClick() are
 * ignored; otherwise roomPager moves to page 0 and selectNewPlatform is called.
 */
package com.lanveria.entity.halllist;

import android.view.View;

import com.lanveria.common.AccountUtil;

/**
 * 房间列表新手按钮的事件监听器
 */
class NewPlayerClickListener implements View.OnClickListener {
    /**
     * 外部类的对象
     */
    final HallListActivity activity;

    NewPlayerClickListener(HallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AccountUtil.isFastClick()) {
            return;
        }

        com.umeng.analytics.b.g(activity, "btn_newplayer", "新手场");
        activity.roomPager.setCurrentItem(0);
        activity.selectNewPlatform();
    }
}
