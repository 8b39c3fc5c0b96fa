/*
 * Handles the friend-gift confirm popup. On button 0 it logs an analytics event, opens
 * InteractActivity on the tab MessageCenter reports, and finishes the room activity.
 */
package com.dorraro.bankrupt;

import android.content.Intent;

import com.lanveria.common.DialogResultListener;
import com.lanveria.entity.interact.InteractActivity;
import com.lanveria.message.MessageCenter;
import com.umeng.analytics.MobclickAgent;

class FriendGiftLauncher implements DialogResultListener
{
    final BankruptRewardAdapter adapter;
    
    FriendGiftLauncher(BankruptRewardAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public void onResult(int id, int button)
    {
        if (button == 0)
        {
            MobclickAgent.onEvent(this.adapter.roomActivity, "Game-\u597d\u53cb\u8d60\u9001\u6309\u94ae\u70b9\u51fb\u6570",
                    "\u70b9\u51fb\u597d\u53cb\u8d60\u9001\u524d\u5f80\u6309\u94ae\u7684\u6b21\u6570");
            Intent intent = new Intent(this.adapter.roomActivity, InteractActivity.class);
            // The "msg" extra selects the tab. Here it comes from getInteractTab, whereas
            // FriendInviteLauncher always passes 1.
            intent.putExtra("msg", MessageCenter.getInstance().getInteractTab());
            this.adapter.roomActivity.startActivity(intent);
            this.adapter.roomActivity.finish();
        }
    }
}
