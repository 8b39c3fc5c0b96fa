/*
 * Handles the two tab buttons of BillboardActivity. The billboard tab disables itself and starts a
 * summary fetch that reports to CategoryFetchCallback. The achievement tab disables itself and
 * loads achievements when medal data is stored. Otherwise it sets the "pulled_medal_xml"
 * preference to false, shows a loading banner and re-enables itself.
 */
package com.lanveria.entity.billboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.db.DataStore;

/**
 * Clicks are ignored while AccountUtil.isFastClick() returns true.
 */
class TabClickListener implements View.OnClickListener {
    final BillboardActivity activity;
    private final View headerView;

    public TabClickListener(BillboardActivity activity, Context context) {
        this.activity = activity;
        this.headerView = LayoutInflater.from(context).inflate(R.layout.achievement_header, null);
    }

    @Override
    public void onClick(View view) {
        if (!AccountUtil.isFastClick()) {
            switch (view.getId()) {
            default:
                break;
            // Each tab is disabled before its request so a second tap cannot start a duplicate
            // load; the callbacks enable it again.
            case R.id.billboard_tap:
                com.umeng.analytics.b.g(activity, "btn_billboard", "点击排行榜");
                activity.billboardTab.setEnabled(false);
                activity.billboardManager.fetchSummary(new CategoryFetchCallback(activity));
                break;
            case R.id.achievement_tap:

                com.umeng.analytics.b.g(activity, "btn_achievement", "点击成就");
                activity.achievementTab.setEnabled(false);
                DataStore dataStore = new DataStore();
                // Without stored medal data, the tab is re-enabled rather than left disabled,
                // since no ListBuildCallback will run to enable it.
                if (!dataStore.hasMedalData()) {
                    PrefsCache.putBoolean("pulled_medal_xml", false);
                    LanveriaApp.getInstance().showBanner(
                            activity.getString(R.string.chengjiu_loading));
                    activity.achievementTab.setEnabled(true);
                    break;
                }
                activity.loadAchievements();
                break;
            }
        }
    }
}
