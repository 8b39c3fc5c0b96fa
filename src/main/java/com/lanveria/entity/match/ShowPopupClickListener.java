/*
 * Opens the filter popup on tap unless it is already showing; a null filterPopup also leads to
 * showFilterPopup.
 */
package com.lanveria.entity.match;

import android.view.View;

class ShowPopupClickListener implements View.OnClickListener
{
    final MatchActivity activity;

    ShowPopupClickListener(MatchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (activity.filterPopup == null || !activity.filterPopup.isShowing())
        {
            activity.showFilterPopup();
        }
    }
}
