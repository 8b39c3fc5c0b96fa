/*
 * Handles the result of loading a page of friends. When activity.autoSelectFirst is set, reset()
 * performs a click on row 0 and then clears the flag. The failure callbacks show the network-error
 * message and hide loading indicator 0, and load does nothing.
 */
package com.lanveria.entity.interact;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.ServiceCallback;

class FriendRefreshCallback implements ServiceCallback
{
	final InteractActivity activity;

	FriendRefreshCallback(InteractActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(int code, String msg)
	{
		this.activity.showMessage(LanveriaApp.getInstance().getString(R.string.net_error));
		this.activity.hideLoading(0);
	}

	@Override
	public void reset()
	{
		if (this.activity.autoSelectFirst)
		{
			this.activity.friendListView.performItemClick(null, 0, 0L);
			// Cleared after the click, so later pages don't move the selection.
			this.activity.autoSelectFirst = false;
		}
	}

	@Override
	public void remove2(String msg)
	{
		this.activity.showMessage(LanveriaApp.getInstance().getString(R.string.net_error));
		this.activity.hideLoading(0);
	}

	@Override
	public void save()
	{
		this.activity.showMessage(LanveriaApp.getInstance().getString(R.string.net_error));
		this.activity.hideLoading(0);
	}

	@Override
	public void saveItem(String msg)
	{
		this.activity.showMessage(LanveriaApp.getInstance().getString(R.string.net_error));
		this.activity.hideLoading(0);
	}

	@Override
	public void load(String msg)
	{
	}
}
