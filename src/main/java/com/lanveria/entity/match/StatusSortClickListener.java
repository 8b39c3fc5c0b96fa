/*
 * Sorts the match list by sort type 4 when its header is tapped, ignoring fast repeat clicks. Each
 * accepted tap flips activity.forceRefresh, which chooses orderIcon4's arrow (order_desc for true,
 * order_asc for false) and is handed to displayData, so taps alternate between the two orders.
 */
package com.lanveria.entity.match;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;

class StatusSortClickListener implements View.OnClickListener
{
    final MatchActivity activity;

    StatusSortClickListener(MatchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (!AccountUtil.isFastClick())
        {
            com.umeng.analytics.b.g(activity, "button-淘汰赛状态", "淘汰赛状态排序");

            // The ID, fee and reward headers flip the same flag, so switching columns also
            // reverses the order.
            activity.forceRefresh = !activity.forceRefresh;
            activity.sortType = 4;
            activity.hideOrderIcons();
            if (activity.forceRefresh) {
                activity.orderIcon4.setBackgroundResource(R.drawable.order_desc);
            }
            else {
                activity.orderIcon4.setBackgroundResource(R.drawable.order_asc);
            }
            activity.orderIcon4.setVisibility(View.VISIBLE);
            activity.displayData(activity.sortType, activity.forceRefresh);
        }
    }
}
