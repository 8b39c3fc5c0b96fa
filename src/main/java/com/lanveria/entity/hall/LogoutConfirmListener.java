/*
 * Handles the answer to the logout confirmation dialog. Result 0 marks the app as logging out,
 * turns off both SocketManager auto-login flags, stops the socket service, opens the login route
 * and finishes the hall. Any other result enables the logout button again.
 */
package com.lanveria.entity.hall;

import com.lanveria.common.LanveriaApp;
import com.lanveria.common.DialogResultListener;
import com.lanveria.common.utils.Route;
import com.message.socket.manager.SocketManager;
import com.umeng.analytics.b;

class LogoutConfirmListener implements DialogResultListener {

    final HallActivity activity; 
    
    LogoutConfirmListener(HallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int id, int result) {
        if (result == 0) {

            b.g(activity, "btn_goout_sure", "登出确定");
            // The logging-out flag and both auto-login flags are set before the service stops and
            // the login route opens.
            LanveriaApp.getInstance().isLoggingOut = true;
            //系统自动登录重置
            SocketManager.autoLoginEnabled = false;
            SocketManager.autoLoginDone = false;
            //停止服务
            activity.stopService(activity.socketIntent);
            Route.toLogin(activity);
            activity.finish();
        } else {//取消后让登出按钮可以再被点击一次
            activity.outButton.setEnabled(true);
            b.g(activity, "btn_goout_cancel", "登出取消");
        }
    }

}
