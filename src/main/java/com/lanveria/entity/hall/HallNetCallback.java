/*
 * A request callback in which five of the six outcomes only show the net_error toast, and only in
 * debug mode. reset does the real work. When continueState is 0, it shows the daily reward popup
 * and updates rule 1. When the login method is not SINA and regGiftConf is 1, it shows the type-1
 * gift bag.
 */
package com.lanveria.entity.hall;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.login.LoginType;
import com.lanveria.message.MessageCenter;

class HallNetCallback implements ServiceCallback {

    final HallActivity activity; 
    
    HallNetCallback(HallActivity activity) {
        this.activity = activity;
        
    }

    @Override
    public void remove2(String str) {
        if (LanveriaApp.getInstance().isDebugMode()) {
            LanveriaApp.getInstance().showToast(
                    LanveriaApp.getInstance().getString(R.string.net_error));
        }
    }

    @Override
    public void save() {
        
        if (LanveriaApp.getInstance().isDebugMode()) {
            LanveriaApp.getInstance().showToast(
                    LanveriaApp.getInstance().getString(R.string.net_error));
        }
        
    }

    @Override
    public void onFailure(int responseCode, String responseString) {
        if (LanveriaApp.getInstance().isDebugMode()) {
            LanveriaApp.getInstance().showToast(
                    LanveriaApp.getInstance().getString(R.string.net_error));
        }
    }

    @Override
    public void saveItem(String resp) {
        if (LanveriaApp.getInstance().isDebugMode()) {
            LanveriaApp.getInstance().showToast(
                    LanveriaApp.getInstance().getString(R.string.net_error));
        }
        
    }

    @Override
    public void load(String resp) {
        if (LanveriaApp.getInstance().isDebugMode()) {
            LanveriaApp.getInstance().showToast(
                    LanveriaApp.getInstance().getString(R.string.net_error));
        }
    }

    @Override
    public void reset() {
        // Any popup with id 133 is removed before ShowRewardTipTask shows a new DailyLoginWindow
        // under that same id. The do_not_share flag is stored as false in ImageCache.
        if (activity.continueState == 0) {
            activity.removePopup(133);
            new ShowRewardTipTask(this, 133, "").send();
            MessageCenter.getInstance().updateRule(1);
            ImageCache.putBoolean("do_not_share:boolean", false);
        }
        
        // 不是新浪微博登录
        if( LanveriaApp.getLoginMethod() !=LoginType.SINA
            && activity.regGiftConf == 1) {
            // Uses the same remove-then-send pattern under id 200. ShowEcPopup1Task builds the
            // gift bag with type 1.
            activity.removePopup(200);
            new ShowEcPopup1Task(this, 200, "").send();
            MessageCenter.getInstance().updateRule(1);
        }
    }
}
