/*
 * Rejects a friend request: unless the click comes too soon after the previous one, it logs an
 * analytics event and closes the owning popup.
 */
package com.solratro;

import android.view.View;

import com.lanveria.common.AccountUtil;

class RejectFriendListener implements View.OnClickListener {

	final AddFriendPopupWindow owner;

	RejectFriendListener(AddFriendPopupWindow owner) {
		this.owner = owner;

	}

	@Override
	public void onClick(View v) {
		if (!AccountUtil.isFastClick()) {
			com.umeng.analytics.MobclickAgent.onEvent(owner.getActivity(), "game-拒绝好友申请",
					"拒绝好友申请");
			owner.close();
		}
	}

}
