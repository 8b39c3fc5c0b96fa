/*
 * Handles the answer to the exit dialog. Result 0 finishes the hall activity, stops its socket
 * service and kills the app's own process, and any other result does nothing.
 */
package com.lanveria.entity.hall;

import android.os.Process;

import com.lanveria.common.DialogResultListener;

class ExitDialogListener implements DialogResultListener {

    final HallActivity activity; 
    
    ExitDialogListener(HallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int id, int result) {
        if (result == 0) {
            activity.finish();
            //停止服务
            activity.stopService(activity.socketIntent);
            Process.killProcess(Process.myPid()); // 确认退出清除本进程
        }
    }

}
