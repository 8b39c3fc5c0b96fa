/*
 * Handles the quick-start button. It prepares the activity, clears teaching on the activity's
 * message center, calls b.g, sets the shared MessageCenter quick-start flag and enters a room.
 * Unlike HallClickListener, it has no fast-click guard and does not disable the button.
 */
package com.lanveria.entity.hall;

import android.view.View;

import com.lanveria.message.MessageCenter;
import com.umeng.analytics.b;

class QuickStartClickListener implements View.OnClickListener {

    final HallActivity activity; 
    
    QuickStartClickListener(HallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.prepareQuickStart();
        activity.messageCenter.isTeaching = false;
        b.g(activity, "btn_quick_start", "点击快速开始");
        MessageCenter.getInstance().setQuickStart(true);
        activity.enterRoom();
    }

}
