/*
 * Receives the result of the login made before entering a room. reset continues into
 * activity.enterRoom(). Every other callback clears enteringRoom so that ListItemClickListener
 * will accept the next row tap. save and saveItem also show net_error, and remove2 shows
 * login_fail.
 */
package com.lanveria.entity.halllist;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;

/**
 * 登录的监听器
 */
class LoginListener implements ServiceCallback {
    /**
     * 外部类的对象
     */
    final HallListActivity activity;

    LoginListener(HallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void load(String result) {
        activity.enteringRoom = false;
    }

    @Override
    public void reset() {
        // enteringRoom stays true on this path, so further row taps remain blocked while the room
        // is being entered.
        activity.enterRoom();
    }

    @Override
    public void save() {
        activity.enteringRoom = false;
        activity.showAlertPopup(LanveriaApp.getInstance().getString(R.string.net_error));
    }

    @Override
    public void saveItem(String result) {
        activity.enteringRoom = false;
        activity.showAlertPopup(LanveriaApp.getInstance().getString(R.string.net_error));
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        activity.enteringRoom = false;
    }

    @Override
    public void remove2(String result) {
        activity.enteringRoom = false;
        activity.showAlertPopup(LanveriaApp.getInstance().getString(R.string.login_fail));
    }
}
