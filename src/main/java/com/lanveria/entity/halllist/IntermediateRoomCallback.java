/*
 * Callback for the intermediate zone's table load. Every method first returns if the activity is
 * finishing. save, remove2 and saveItem show the login-failure alert. reset refreshes the
 * secondary platform tab only while tab 2 is current, and load and onFailure do nothing further.
 */
package com.lanveria.entity.halllist;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;

class IntermediateRoomCallback implements ServiceCallback {
    final HallListActivity activity;

    IntermediateRoomCallback(HallListActivity activity) {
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
        // In debug mode a banner names the zone that finished loading.
        if (LanveriaApp.getInstance().isDebugMode()) {
            LanveriaApp.getInstance().showBanner("中级场");
        }
        // Tab 2 is this zone's page, so a reply that arrives after the user has switched tabs
        // leaves the view unchanged.
        if (activity.currentTab == 2) {
            activity.selectSecondaryPlatformTab();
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
        if (activity.isActivityFinishing()) {
            return;
        }
    }
}
