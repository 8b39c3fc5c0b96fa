/*
 * Sorts the room list by blinds, using sortColumn 2. A second tap on the same column flips the
 * direction, and orderIcon2 then shows that direction before applyFilters re-sorts.
 */
package com.lanveria.entity.halllist;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;

/**
 * 排序大/小盲注的事件监听器
 */
class SortBlindClickListener implements View.OnClickListener {

    final HallListActivity activity;

    SortBlindClickListener(HallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AccountUtil.isFastClick()) {
            return;
        }

        com.umeng.analytics.b.g(activity, "btn_sort_blind", "排序小/大盲注");
        if (activity.sortColumn == 2) {
            // For example, if sortColumn is already 2 and the order is ascending, a tap switches
            // to descending and orderIcon2 shows order_desc.
            activity.sortDescending = !activity.sortDescending;
        } else {
            // Coming from another column keeps the current sortDescending value, so the new column
            // starts in the last direction used; hideOrderIcons clears the other columns' arrows.
            activity.sortColumn = 2;

            // 重置所有的排序符号
            activity.hideOrderIcons();
        }
        // 根据排序方式设置图标
        if (activity.sortDescending) {
            activity.orderIcon2.setBackgroundResource(R.drawable.order_desc);
        } else {
            activity.orderIcon2.setBackgroundResource(R.drawable.order_asc);
        }

        // 图标可见
        activity.orderIcon2.setVisibility(View.VISIBLE);
        activity.applyFilters();
    }
}
