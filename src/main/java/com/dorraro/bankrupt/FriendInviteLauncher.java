/*
 * Handles the friend-invite confirm popup. On button 0 it logs an analytics event, opens
 * InteractActivity with "msg" fixed to 1, and finishes the room activity; other buttons do
 * nothing.
 */
package com.dorraro.bankrupt;

import android.content.Intent;

import com.lanveria.common.DialogResultListener;
import com.lanveria.entity.interact.InteractActivity;
import com.umeng.analytics.MobclickAgent;

class FriendInviteLauncher implements DialogResultListener
{
    final BankruptRewardAdapter adapter;
    
    FriendInviteLauncher(BankruptRewardAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public void onResult(int id, int button)
    {
        if (button == 0)
        {
            MobclickAgent.onEvent(this.adapter.roomActivity, "Game-\u9080\u8bf7\u597d\u53cb\u6309\u94ae\u70b9\u51fb\u6570",
                    "\u70b9\u51fb\u597d\u53cb\u9080\u8bf7\u7684\u6b21\u6570");
            Intent intent = new Intent(this.adapter.roomActivity, InteractActivity.class);
            intent.putExtra("msg", 1);
            this.adapter.roomActivity.startActivity(intent);
            // Finishing after startActivity keeps back navigation from returning to the room.
            this.adapter.roomActivity.finish();
        }
    }
}
