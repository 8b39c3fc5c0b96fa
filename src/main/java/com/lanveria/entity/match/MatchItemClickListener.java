/*
 * Enters a match room when a list row is tapped. It sets enter mode 2, turns auto-enter off and
 * stores the row id as the match id in MessageCenter, then calls goToRoom.
 */
package com.lanveria.entity.match;

import android.view.View;
import android.widget.AdapterView;

import com.lanveria.message.MessageCenter;

class MatchItemClickListener implements AdapterView.OnItemClickListener
{
    final MatchActivity activity;

    MatchItemClickListener(MatchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        MessageCenter.getInstance().setEnterMode(2);
        MessageCenter.getInstance().setAutoEnter(false);
        // The long row id comes from the list's adapter and is narrowed to int, so only its low 32
        // bits are kept.
        MessageCenter.getInstance().setMatchId((int) id);
        activity.goToRoom();
    }
}
