/*
 * Routes taps from the match filter controls to MatchActivity toggles. Each option groups several
 * views that all trigger the same toggle, so the box, its check mark and its label all respond.
 * Views are matched with equals against the activity's fields, and a view that matches none is
 * ignored.
 */
package com.lanveria.entity.match;

import android.view.View;

class MatchButtonClickListener implements View.OnClickListener
{
    final MatchActivity activity;

    MatchButtonClickListener(MatchActivity matchActivity)
    {
        this.activity = matchActivity;
    }

    @Override
    public void onClick(View v)
    {
        if (v.equals(activity.listCheckbox)
                || v.equals(activity.listCheckboxCheck) || v.equals(activity.listCheckboxStr))
        {
            // The three listCheckbox views all call toggleHideManMatch.
            activity.toggleHideManMatch();
        }
        else if (v.equals(activity.listCheckbox2)
                || v.equals(activity.listCheckboxCheck2) || v.equals(activity.listCheckboxStr2))
        {
            activity.toggleHideEmptyRoom();
        }
        else if (v.equals(activity.ninePeoButton) || v.equals(activity.ninePeoStr))
        {
            // ninePeoButton and ninePeoStr pass option 0, and sixPeoButton and sixPeoStr pass
            // option 1.
            activity.toggleSeatOption(0);
        }
        else if (v.equals(activity.sixPeoButton) || v.equals(activity.sixPeoStr))
        {
            activity.toggleSeatOption(1);
        }
    }
}
