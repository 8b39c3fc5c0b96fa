/*
 * Sorts the match list by sort type 3 when its header is tapped, ignoring taps that
 * AccountUtil.isFastClick flags. Each accepted tap flips activity.forceRefresh. The flag picks
 * orderIcon3's arrow (true shows order_desc, false shows order_asc) and is passed to displayData,
 * so repeated taps alternate the order.
 */
package com.lanveria.entity.match;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;

class FeeSortClickListener implements View.OnClickListener
{
    final MatchActivity activity;

    FeeSortClickListener(MatchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (!AccountUtil.isFastClick())
        {
            com.umeng.analytics.b.g(activity, "button-淘汰赛参赛费", "淘汰赛参赛排序");

            // The other sort headers flip this same flag, so switching to this column also
            // reverses the direction.
            activity.forceRefresh = !activity.forceRefresh;
            activity.sortType = 3;
            activity.hideOrderIcons();
            if (activity.forceRefresh) {
                activity.orderIcon3.setBackgroundResource(R.drawable.order_desc);
            }
            else {
                activity.orderIcon3.setBackgroundResource(R.drawable.order_asc);
            }
            activity.orderIcon3.setVisibility(View.VISIBLE);
            activity.displayData(activity.sortType, activity.forceRefresh);
        }
    }
}
