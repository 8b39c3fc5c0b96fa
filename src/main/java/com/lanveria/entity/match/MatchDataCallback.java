/*
 * Reacts to a match data load for MatchActivity. On reset it copies the loader's info.status into
 * roomCount and shows it in jifenText. remove2 and save show the json_err banner, and saveItem
 * shows the network_err banner. onFailure and load do nothing.
 */
package com.lanveria.entity.match;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;

class MatchDataCallback implements ServiceCallback
{
    final MatchActivity activity;

    MatchDataCallback(MatchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, String s)
    {
    }

    @Override
    public void remove2(String text)
    {
        LanveriaApp.getInstance().showBanner(activity.getString(R.string.json_err));
    }

    @Override
    public void reset()
    {
        // When info is null, roomCount keeps its earlier value, and that value is still displayed.
        if (activity.matchInfoLoader.info != null) {
            activity.roomCount = activity.matchInfoLoader.info.status;
        }
        // Appending "" makes the int into text; setText with a bare int would be read as a string
        // resource id.
        activity.jifenText.setText(activity.roomCount + "");
    }

    @Override
    public void save()
    {
        LanveriaApp.getInstance().showBanner(activity.getString(R.string.json_err));
    }

    @Override
    public void saveItem(String text)
    {
        LanveriaApp.getInstance().showBanner(activity.getString(R.string.network_err));
    }

    @Override
    public void load(String text)
    {
    }
}
