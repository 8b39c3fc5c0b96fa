/*
 * Sorts the match list by sort type 2 when its header is tapped, unless AccountUtil.isFastClick
 * rejects the tap. An accepted tap flips activity.forceRefresh, then shows orderIcon2 as
 * order_desc when the flag is true or order_asc when false, and passes the flag to displayData, so
 * each tap reverses the order.
 */
package com.lanveria.entity.match;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;

class RewardSortClickListener implements View.OnClickListener
{
    final MatchActivity activity;

    RewardSortClickListener(MatchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (!AccountUtil.isFastClick())
        {
            com.umeng.analytics.b.g(activity, "button-淘汰赛奖金", "淘汰赛奖金排序");

            // The flag is shared with the ID, fee and status headers, so moving to this column
            // also flips the direction.
            activity.forceRefresh = !activity.forceRefresh;
            activity.sortType = 2;
            activity.hideOrderIcons();
            if (activity.forceRefresh) {
                activity.orderIcon2.setBackgroundResource(R.drawable.order_desc);
            }
            else {
                activity.orderIcon2.setBackgroundResource(R.drawable.order_asc);
            }
            activity.orderIcon2.setVisibility(View.VISIBLE);
            activity.displayData(activity.sortType, activity.forceRefresh);
        }
    }
}
