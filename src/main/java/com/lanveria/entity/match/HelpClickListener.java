/*
 * Logs an analytics event and opens a MatchNoticeWindow popup over the match activity when the
 * help control is tapped.
 */
package com.lanveria.entity.match;

import android.view.View;

import com.solratro.MatchNoticeWindow;

class HelpClickListener implements View.OnClickListener
{
    final MatchActivity activity;

    HelpClickListener(MatchActivity matchActivity)
    {
        this.activity = matchActivity;
    }

    @Override
    public void onClick(View v)
    {
        com.umeng.analytics.b.g(activity, "btn_match_help", "淘汰赛说明");
        // There is no fast-click guard here, so each tap calls showPopup again.
        MatchNoticeWindow matchNoticeWindow = new MatchNoticeWindow(activity, null);
        activity.showPopup(345, matchNoticeWindow);
    }
}
