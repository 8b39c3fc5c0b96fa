package com.lanveria.entity.billboard;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1, sent by ListBuildCallback once the shelves are rebuilt, shows the achievements. Every
 * other code goes to the default Handler handling.
 */
class BillboardHandler extends Handler {
    final BillboardActivity activity;

    BillboardHandler(BillboardActivity paramBillboardActivity) {
        this.activity = paramBillboardActivity;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        switch (paramMessage.what) {
        default:
            super.handleMessage(paramMessage);
            break;

        case 1:
            activity.showAchievements();
        }
    }
}
