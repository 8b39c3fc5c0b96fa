/*
 * Pages more rows into the board list as the user scrolls, and pauses the adapter's work while the
 * list is moving. On each scroll-state change it checks whether the last visible row is within
 * five of the end. If no footer is attached, it then attaches the loading footer and asks the
 * adapter for 20 more rows.
 */
package com.lanveria.entity.billboard;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.Logger;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	final BoardLoadCallback owner;
	private final ProgressBar footerBar;
	private final TextView footerText;
	/**
	 * Zero-length array used only as the monitor for the synchronized block.
	 */
	byte[] lock;

	LoadMoreScrollListener(BoardLoadCallback owner,
			ProgressBar progressBar, TextView footerText) {
		this.owner = owner;
		this.footerBar = progressBar;
		this.footerText = footerText;
		this.lock = new byte[0];
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView listView, int scrollState) {
		synchronized (this.lock) {
			// There is nothing to page or suspend until BoardLoadCallback.reset installs an
			// adapter.
			if (this.owner.activity.adapter == null) {
				return;
			}
			int lastItemIndex = listView.getLastVisiblePosition();
			Logger.d("Jwn", "view.getCount():" + listView.getCount()
					+ " lastItemIndex:" + lastItemIndex);
			int footerCount = this.owner.activity.listView
					.getFooterViewsCount();
			// Example: with 40 items counted, loading starts once the last visible position is 35
			// or more; an attached footer blocks a second request.
			if ((footerCount <= 0) && (lastItemIndex >= -5 + listView.getCount())) {
				Logger.d("Jwn", "动态加载好友信息");
				this.owner.activity.listView
						.addFooterView(this.owner.activity.footerView);
				if (!this.owner.activity.adapter.loadMore(20,
						new LoadMoreCallback(this.owner.activity))) {
					this.footerBar.setVisibility(View.GONE);
					this.footerText.setText(R.string.cardfriend_no_more);
				}
				// Re-selecting the last visible row keeps the list in place after the footer is
				// added.
				this.owner.activity.listView.setSelection(lastItemIndex);
			}
			// State 0 is the idle state, so the adapter is suspended during touch scrolling and
			// flings and resumed once the list stops.
			if (scrollState == 0) {
				this.owner.activity.adapter.setSuspended(false);
			} else {
				this.owner.activity.adapter.setSuspended(true);
			}
		}
	}
}
