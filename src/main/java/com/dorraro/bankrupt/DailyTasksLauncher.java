/*
 * Handles the daily-tasks confirm popup. On button 0 it logs an analytics event, opens
 * DailyTasksActivity and finishes the room activity; any other button does nothing.
 */
package com.dorraro.bankrupt;

import android.content.Intent;

import com.lanveria.common.DialogResultListener;
import com.lanveria.entity.DailyTasks.DailyTasksActivity;
import com.umeng.analytics.MobclickAgent;

class DailyTasksLauncher implements DialogResultListener
{
    final BankruptRewardAdapter adapter;
    
    DailyTasksLauncher(BankruptRewardAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public void onResult(int id, int button)
    {
        // Finishing the room activity after startActivity takes it off the back stack, so pressing
        // back does not return to it.
        if (button == 0)
        {
            MobclickAgent.onEvent(this.adapter.roomActivity, "Game-\u6bcf\u65e5\u4efb\u52a1\u6309\u94ae\u70b9\u51fb\u6570",
                    "\u70b9\u51fb\u6bcf\u65e5\u4efb\u52a1\u524d\u5f80\u6309\u94ae\u7684\u6b21\u6570");
            Intent intent = new Intent(this.adapter.roomActivity, DailyTasksActivity.class);
            this.adapter.roomActivity.startActivity(intent);
            this.adapter.roomActivity.finish();
        }
    }
}
