/*
 * Opens the invite popup from the invite text in the dongtai header, for non-guest accounts only.
 * It logs an analytics event and shows an InviteWindow under the activity's invitePopupId; taps
 * from guests do nothing.
 */
package com.lanveria.entity.interact;

import android.view.View;

import com.lanveria.common.AccountUtil;
import com.solratro.InviteWindow;
import com.umeng.analytics.MobclickAgent;

class InviteFriendClickListener implements View.OnClickListener
{
	final DongtaiLoadCallback parent;

	InviteFriendClickListener(DongtaiLoadCallback parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(View view)
	{
		if(!AccountUtil.isGuest()){
    		MobclickAgent.onEvent(this.parent.activity, "btn_friend_add", "添加好友（好友模块）");
    		this.parent.activity.showPopup(this.parent.activity.invitePopupId, new InviteWindow(this.parent.activity, null));
		}
	}
}
