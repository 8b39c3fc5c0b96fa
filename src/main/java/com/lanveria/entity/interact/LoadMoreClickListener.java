/*
 * Makes the friend list footer load more. When getCardFriendCount() is larger than the adapter's
 * item count, it logs an event, sets loadingMore and sends message 4 to the activity's handler;
 * otherwise the tap is ignored.
 */
package com.lanveria.entity.interact;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class LoadMoreClickListener implements View.OnClickListener
{
	final FriendLoadCallback parent;

	LoadMoreClickListener(FriendLoadCallback parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(View view)
	{
		if (this.parent.activity.interactManager.getCardFriendCount() > this.parent.activity.friendAdapter.items.size())
		{
			MobclickAgent.onEvent(this.parent.activity, "btn_load_more", "点击加载更多");
			// loadingMore makes FriendItemClickListener ignore row taps while the next page loads.
			this.parent.activity.loadingMore = true;
			this.parent.activity.handler.sendEmptyMessage(4);
		}
	}
}
