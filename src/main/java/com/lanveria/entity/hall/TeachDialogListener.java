/*
 * Handles the answer to the tutorial dialog. Result 0 turns on teaching mode and opens the
 * tutorial. Result 1 turns off teaching, sets the quick-start flag and enters a room. Any other
 * result does nothing.
 */
package com.lanveria.entity.hall;

import com.lanveria.common.DialogResultListener;
import com.lanveria.message.MessageCenter;
import com.umeng.analytics.b;

class TeachDialogListener implements DialogResultListener {

    final HallActivity activity; 
    
    TeachDialogListener(HallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int id, int result) {

        switch (result) {
            case 0:// 是

                b.g(activity, "btn_start_teach", "开始教学");
                MessageCenter.getInstance().isTeaching = true;
                activity.openTutorial();
                break;
            case 1:// 否
                b.g(activity, "btn_I_know", "我了解玩法");
                MessageCenter.getInstance().isTeaching = false;
                // Mirrors QuickStartClickListener, so declining the tutorial starts a game the
                // same way as the quick-start button.
                MessageCenter.getInstance().setQuickStart(true);
                activity.enterRoom();
                break;
        }
    }

}
