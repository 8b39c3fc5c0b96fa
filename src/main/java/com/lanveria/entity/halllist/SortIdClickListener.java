/*
 * Sorts the room list by room ID, using sortColumn 1. A repeat tap flips sortDescending; the arrow
 * on orderIcon1 follows the direction before applyFilters runs.
 */
package com.lanveria.entity.halllist;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;

/**
 * 排序以房间ID排序的事件监听器。
 */
class SortIdClickListener implements View.OnClickListener {

    /**
     * 外部类的对象
     */
    final HallListActivity activity;

    SortIdClickListener(HallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AccountUtil.isFastClick()) {
            return;
        }

        com.umeng.analytics.b.g(activity, "btn_sort_id", "排序ID");
        if (activity.sortColumn == 1) {
            // For example, with sortColumn at 1 and ascending order, a tap sets descending, so
            // orderIcon1 gets order_desc.
            activity.sortDescending = !activity.sortDescending;
        } else {
            // Coming from column 2, 3 or 4 keeps the current direction, and hideOrderIcons hides
            // their arrows before orderIcon1 is shown.
            activity.sortColumn = 1;

            // 重置所有的排序符号
            activity.hideOrderIcons();
        }

        // 根据排序方式设置图标
        if (activity.sortDescending) {
            activity.orderIcon1.setBackgroundResource(R.drawable.order_desc);
        } else {
            activity.orderIcon1.setBackgroundResource(R.drawable.order_asc);
        }

        // 图标可见
        activity.orderIcon1.setVisibility(View.VISIBLE);
        activity.applyFilters();
    }
}
