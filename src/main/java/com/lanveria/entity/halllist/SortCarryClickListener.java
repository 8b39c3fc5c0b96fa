/*
 * Sorts the room list by carry amount, using sortColumn 3. Tapping again flips sortDescending, and
 * orderIcon3 is updated and shown before applyFilters runs.
 */
package com.lanveria.entity.halllist;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;

/**
 * 排序最小/最大携带的事件监听器
 */
class SortCarryClickListener implements View.OnClickListener {

    final HallListActivity activity;

    SortCarryClickListener(HallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AccountUtil.isFastClick()) {
            return;
        }

        com.umeng.analytics.b.g(activity, "btn_sort_carry", "排序最小/最大携带");
        if (activity.sortColumn == 3) {
            // For example, with sortColumn at 3 and descending set, a tap switches to ascending,
            // and orderIcon3 shows order_asc.
            activity.sortDescending = !activity.sortDescending;
        } else {
            // Switching from another column does not reset the direction; only the column changes,
            // and hideOrderIcons removes the old arrow.
            activity.sortColumn = 3;

            // 重置所有的排序符号
            activity.hideOrderIcons();
        }
        // 根据排序方式设置图标
        if (activity.sortDescending) {
            activity.orderIcon3.setBackgroundResource(R.drawable.order_desc);
        } else {
            activity.orderIcon3.setBackgroundResource(R.drawable.order_asc);
        }

        // 图标可见
        activity.orderIcon3.setVisibility(View.VISIBLE);
        activity.applyFilters();
    }
}
