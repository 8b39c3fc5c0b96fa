/*
 * Sets up the friend tab when the friend request returns. reset() shows tab -1, makes
 * friendContent visible, wraps interactManager.getFriendList() in a new InteractListAdapter and
 * attaches a footer with the loading text. If getCardFriendCount() is 0 or less, the footer shows
 * the no-friends text; otherwise it becomes a load-more button and the first page is requested
 * through loadFriendPage with a FriendRefreshCallback. The other callbacks show the network-error
 * message, and load does nothing.
 */
package com.lanveria.entity.interact;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.ServiceCallback;

class FriendLoadCallback implements ServiceCallback
{
	final InteractActivity activity;

	FriendLoadCallback(InteractActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(int code, String msg)
	{
		this.activity.showMessage(LanveriaApp.getInstance().getString(R.string.net_error));
	}

	@Override
	public void reset()
	{
		Logger.info("interact", "拉取牌友成功");
		this.activity.showTab(-1);

		this.activity.friendContent.setVisibility(View.VISIBLE);
		this.activity.friendAdapter = new InteractListAdapter(this.activity, this.activity.interactManager.getFriendList(), this.activity.interactManager);
		// The footer is inflated once and kept on the activity, so a repeated call reuses it.
		if (this.activity.friendFooter == null)
			this.activity.friendFooter = LayoutInflater.from(this.activity).inflate(R.layout.interact_item_footer, null);

		ProgressBar progressBar = (ProgressBar)this.activity.friendFooter.findViewById(R.id.cardfriend_footer_pb);
		TextView descView = (TextView)this.activity.friendFooter.findViewById(R.id.cardfriend_footer_desc);
		progressBar.setVisibility(View.VISIBLE);
		descView.setText(R.string.cardfriend_loading);

		this.activity.friendListView.addFooterView(this.activity.friendFooter);
		this.activity.friendListView.setAdapter(this.activity.friendAdapter);

		if (this.activity.interactManager.getCardFriendCount() <= 0)
		{
			// 8 is the value of View.GONE, so this hides the spinner.
			progressBar.setVisibility(8);
			descView.setText(R.string.friend_notify8);
		}
		else
		{
			this.activity.friendFooter.setOnClickListener(new LoadMoreClickListener(this));
            Logger.d("Jwn", "第一次加载好友信息");
			// The page index comes from the new adapter's pageIndex. FriendRefreshCallback then
			// selects the first row if autoSelectFirst is set.
			this.activity.interactManager.loadFriendPage(this.activity.friendAdapter.pageIndex, new FriendRefreshCallback(this.activity));
		}
	}

	@Override
	public void remove2(String msg)
	{
		this.activity.showMessage(LanveriaApp.getInstance().getString(R.string.net_error));
	}

	@Override
	public void save()
	{
		this.activity.showMessage(LanveriaApp.getInstance().getString(R.string.net_error));
	}

	@Override
	public void saveItem(String msg)
	{
		this.activity.showMessage(LanveriaApp.getInstance().getString(R.string.net_error));
	}

	@Override
	public void load(String msg)
	{
	}
}
