/*
 * Handler for BillboardActivity: message code 1 calls showAchievements, and any other code goes to
 * the default Handler handling.
 */
package com.lanveria.entity.billboard;

import android.os.Handler;
import android.os.Message;

class BillboardHandler extends Handler {
    final BillboardActivity activity;

    BillboardHandler(BillboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        default:
            super.handleMessage(msg);
            break;

        case 1:
            activity.showAchievements();
        }
    }
}
