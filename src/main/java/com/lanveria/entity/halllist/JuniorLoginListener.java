/*
 * Handles the result of the junior-room login for HallListActivity. Each callback first returns if
 * the activity reports that it is finishing, so no UI is touched on a closing screen. reset
 * refreshes the junior tab if the user is still on it, and in debug mode it also shows a banner.
 * save, saveItem and remove2 show the login_fail alert. load and onFailure do nothing beyond the
 * finishing check.
 */
package com.lanveria.entity.halllist;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;

/**
 * 初级场登录完成的监听器
 */
class JuniorLoginListener implements ServiceCallback {

    /**
     * 外部类的对象
     */
    final HallListActivity activity;

    JuniorLoginListener(HallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void load(String result) {
        // 如果当前页面已经销毁，直接返回
        if (activity.isActivityFinishing()) {
            return;
        }
    }

    @Override
    public void reset() {
        // 如果当前页面已经销毁，直接返回
        if (activity.isActivityFinishing()) {
            return;
        }

        // The banner appears only when the app reports debug mode, and it has no effect on the tab
        // logic that follows.
        if (LanveriaApp.getInstance().isDebugMode()) {
            LanveriaApp.getInstance().showBanner("初级场");
        }

        // 如果此时停留在初级场，更新页面
        if (activity.currentTab == 1) {
            // When currentTab is anything other than 1, selectPrimaryPlatformTab is skipped, so
            // the page the user is viewing is left alone.
            activity.selectPrimaryPlatformTab();
        }
    }

    @Override
    public void save() {
        // 如果当前页面已经销毁，直接返回
        if (activity.isActivityFinishing()) {
            return;
        }

        activity.showAlertPopup(LanveriaApp.getInstance().getString(R.string.login_fail));
    }

    @Override
    public void saveItem(String result) {
        // 如果当前页面已经销毁，直接返回
        if (activity.isActivityFinishing()) {
            return;
        }

        activity.showAlertPopup(LanveriaApp.getInstance().getString(R.string.login_fail));
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // 如果当前页面已经销毁，直接返回
        if (activity.isActivityFinishing()) {
            return;
        }
    }

    @Override
    public void remove2(String result) {
        // 如果当前页面已经销毁，直接返回
        if (activity.isActivityFinishing()) {
            return;
        }

        activity.showAlertPopup(LanveriaApp.getInstance().getString(R.string.login_fail));
    }
}
