/*
 * Receives the choice from the delete-friend confirmation popup. A which of 0 logs the confirm
 * event and asks interactManager.deleteCardFriend to delete the friend's uid with a
 * DeleteFriendCallback; any other value only logs the cancel event.
 */
package com.lanveria.entity.interact;

import com.lanveria.common.DialogResultListener;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

class DeleteFriendConfirmListener implements DialogResultListener {
	final InteractClickListener parent;
	private final Map friend;

	DeleteFriendConfirmListener(InteractClickListener parent, Map friend) {
		this.parent = parent;
		this.friend = friend;
	}

	@Override
	public void onResult(int id, int which) {
		switch (which) {
		case 0:
			MobclickAgent.onEvent(this.parent.activity, "btn_delete_sure", "确定删除好友");
			// Passes itself so the callback can reach the activity through parent.parent.
			this.parent.activity.interactManager.deleteCardFriend((Integer) this.friend.get("uid"), new DeleteFriendCallback(this, this.friend));
			break;
		default:
			MobclickAgent.onEvent(this.parent.activity, "btn_delete_cancel", "取消删除好友");
		}

	}
}
