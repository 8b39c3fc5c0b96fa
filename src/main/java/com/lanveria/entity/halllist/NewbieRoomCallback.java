/*
 * Callback for the newbie zone's table load. Each method except onFailure first returns if the
 * activity is finishing. save, remove2 and saveItem show the login-failure alert. reset refreshes
 * the newbie tab only while tab 0 is current.
 */
package com.lanveria.entity.halllist;

import android.view.View;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.ImageCache;

class NewbieRoomCallback implements ServiceCallback {
    final HallListActivity activity;

    NewbieRoomCallback(HallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void load(String message) {
        if (activity.isActivityFinishing()) {
            return;
        }
    }

    @Override
    public void save() {
        if (activity.isActivityFinishing()) {
            return;
        }
        activity.showAlertPopup(LanveriaApp.getInstance().getString(R.string.login_fail));
    }

    @Override
    public void remove2(String code) {
        if (activity.isActivityFinishing()) {
            return;
        }
        activity.showAlertPopup(LanveriaApp.getInstance().getString(R.string.login_fail));
    }

    @Override
    public void reset() {
        if (activity.isActivityFinishing()) {
            return;
        }
        if (LanveriaApp.getInstance().isDebugMode()) {
            LanveriaApp.getInstance().showBanner("新手场");
        }
        // Tab 0 is the newbie page, so a reply that arrives after a tab switch leaves the view
        // alone.
        if (activity.currentTab == 0) {
            // commonTable is set to true just before it is tested, so here the common radio mark
            // is shown and the quick mark is hidden.
            activity.commonTable = true;
            if (activity.commonTable) {
                activity.quickRadioCheck.setVisibility(View.INVISIBLE);
                activity.commonRadioCheck.setVisibility(View.VISIBLE);
            } else {
                activity.quickRadioCheck.setVisibility(View.VISIBLE);
                activity.commonRadioCheck.setVisibility(View.INVISIBLE);
            }
            // The choice is saved under common_table before the newbie tab is refreshed.
            ImageCache.putBoolean("common_table", activity.commonTable);
            activity.selectNewPlatformTab();
        }
    }

    @Override
    public void saveItem(String code) {
        if (activity.isActivityFinishing()) {
            return;
        }
        activity.showAlertPopup(LanveriaApp.getInstance().getString(R.string.login_fail));
    }

    @Override
    public void onFailure(int resultCode, String message) {
    }
}
