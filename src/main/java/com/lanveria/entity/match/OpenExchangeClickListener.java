/*
 * Logs an analytics event, opens ChangeIntegralActivity and finishes MatchActivity, so pressing
 * back from the exchange screen does not return to this one.
 */
package com.lanveria.entity.match;

import android.content.Intent;
import android.view.View;

class OpenExchangeClickListener implements View.OnClickListener
{
    final MatchActivity activity;

    OpenExchangeClickListener(MatchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        com.umeng.analytics.b.g(activity, "button-进入淘汰赛荣誉", "进入兑换界面");
        Intent i = new Intent(activity, ChangeIntegralActivity.class);
        activity.startActivity(i);
        activity.finish();
    }
}
