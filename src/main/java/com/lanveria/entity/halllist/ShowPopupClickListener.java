/*
 * Opens the room filter popup only when none exists yet or the existing one is not showing, so a
 * tap while it is open does nothing.
 */
package com.lanveria.entity.halllist;

import android.view.View;

/**
 * 显示房间筛选弹框的事件监听器
 */
class ShowPopupClickListener implements View.OnClickListener {

    /**
     * 外部类的对象
     */
    final HallListActivity activity;

    ShowPopupClickListener(HallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (null == activity.filterPopup || !activity.filterPopup.isShowing()) {
            activity.showFilterPopup();
        }
    }
}
