/*
 * Builds the dongtai tab once its data has arrived. reset() hides loading indicator 1 and wraps
 * interactManager.getGiftList() in a new InteractDongtaiAdapter stored as activity.replyAdapter.
 * It adds a no-gifts footer when the list is empty and an invite header, then sets the adapter on
 * the list view. onFailure, remove2, save and saveItem each show the network-error message and
 * hide loading indicator 1; load does nothing.
 */
package com.lanveria.entity.interact;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.ServiceCallback;

class DongtaiLoadCallback implements ServiceCallback
{
	final InteractActivity activity;
	int page;

	DongtaiLoadCallback(InteractActivity activity)
	{
		this.activity = activity;
		this.page = 0;
	}

	@Override
	public void onFailure(int code, String msg)
	{
		this.activity.showMessage(LanveriaApp.getInstance().getString(R.string.net_error));
		this.activity.hideLoading(1);
	}

	@Override
	public void reset()
	{
		this.activity.hideLoading(1);
		this.activity.replyAdapter = new InteractDongtaiAdapter(this.activity, this.activity.interactManager.getGiftList(), this.activity.interactManager);
		// When there are zero gifts, the footer is inflated only if the activity has none yet. It
		// is made non-clickable, its spinner is hidden, and its text is set to the no-gifts
		// string.
		if (this.activity.interactManager.getGiftList().size() < 1)
		{
			if (this.activity.dongtaiFooter == null)
				this.activity.dongtaiFooter = LayoutInflater.from(this.activity).inflate(R.layout.interact_item_footer, null);
			this.activity.dongtaiFooter.setClickable(false);

			ProgressBar progressBar = (ProgressBar)this.activity.dongtaiFooter.findViewById(R.id.cardfriend_footer_pb);
			TextView descView = (TextView)this.activity.dongtaiFooter.findViewById(R.id.cardfriend_footer_desc);
			progressBar.setVisibility(View.GONE);
			descView.setText(R.string.have_no_gifs);
			this.activity.dongtaiListView.addFooterView(this.activity.dongtaiFooter);
		}
		// Header and footer are added before setAdapter below, the order older Android ListView
		// versions require.
		this.activity.dongtaiHeader = LayoutInflater.from(this.activity).inflate(R.layout.dongtai_friend_header, null);
		this.activity.dongtaiListView.addHeaderView(this.activity.dongtaiHeader);
		TextView inviteView = (TextView)this.activity.dongtaiHeader.findViewById(R.id.invite_friend);
		// The listener gets this callback and reaches the activity through its activity field.
		inviteView.setOnClickListener(new InviteFriendClickListener(this));
		inviteView.setOnTouchListener(new TouchFeedbackListener());
		this.activity.dongtaiListView.setAdapter(this.activity.replyAdapter);
	}

	@Override
	public void remove2(String msg)
	{
		this.activity.showMessage(LanveriaApp.getInstance().getString(R.string.net_error));
		this.activity.hideLoading(1);
	}

	@Override
	public void save()
	{
		this.activity.showMessage(LanveriaApp.getInstance().getString(R.string.net_error));
		this.activity.hideLoading(1);
	}

	@Override
	public void saveItem(String msg)
	{
		this.activity.showMessage(LanveriaApp.getInstance().getString(R.string.net_error));
		this.activity.hideLoading(1);
	}

	@Override
	public void load(String msg)
	{
	}
}
