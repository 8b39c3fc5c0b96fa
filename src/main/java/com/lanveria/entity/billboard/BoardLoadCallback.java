/*
 * Reacts to the outcome of a board fetch for one tab of the sub-activity. On success (reset) it
 * rebuilds the list adapter from the manager's rank data, shows a loading footer, installs a
 * paging scroll listener and requests the first 30 rows. Every other outcome marks the tab done,
 * and four of them also show a banner. It works directly on the activity's fields (adapter,
 * listView, footerView, gameType and the filter types), so those must be set before a callback
 * arrives.
 */
package com.lanveria.entity.billboard;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;

class BoardLoadCallback implements ServiceCallback {
	/**
	 * Tab states passed to setTabState: loading while rows are still being paged in, done once a
	 * fetch ends in an error or a cancel.
	 */
	public static final int STATE_DONE = 2;

	public static final int STATE_LOADING = 1;
	final BillboardSubActivity activity;
	private int tabIndex;

	public BoardLoadCallback(BillboardSubActivity act, int index) {
		activity = act;
		tabIndex = index;
	}

	@Override
	public void onFailure(int code, String message) {
		this.activity.setTabState(this.tabIndex, STATE_DONE);
		LanveriaApp.getInstance().showBanner(
				this.activity.getString(R.string.fail));
	}

	@Override
	public void reset() {
		String str = "";
		switch (activity.gameType) {
		case 1:
			str = activity.getString(R.string.chip_board);
			break;
		case 2:
			str = activity.getString(R.string.best_winner_board);
			break;
		case 3:
			str = activity.getString(R.string.king_of_gamblers_board);
			break;
		default:
			break;
		}
		activity.setTabState(tabIndex, STATE_LOADING);
		if (this.activity.adapter != null)
			this.activity.adapter.release();
		this.activity.adapter = new DetailAdapter(this.activity,
				this.activity.billboardManager.getRankList(),
				this.activity.billboardManager.getMoreList(),
				this.activity.billboardManager.getMaxRank(),
				this.activity.gameType, this.activity.dailyType,
				this.activity.friendType);
		ProgressBar progressBar = (ProgressBar) this.activity.footerView
				.findViewById(R.id.cardfriend_footer_pb);
		TextView footerDesc = (TextView) this.activity.footerView
				.findViewById(R.id.cardfriend_footer_desc);
		progressBar.setVisibility(View.VISIBLE);
		footerDesc.setText(R.string.loading_billboards);
		// While the footer is attached, LoadMoreScrollListener starts no further page load,
		// because it only loads when the list has no footer.
		this.activity.listView.addFooterView(this.activity.footerView);
		this.activity.listView.setAdapter(this.activity.adapter);
		this.activity.listView
				.setOnScrollListener(new LoadMoreScrollListener(this,
						progressBar, footerDesc));
		Logger.d("Jwn", "第一次加载好友信息");
		// The first page asks for 30 rows, while later scroll-driven pages ask for 20; a false
		// return from loadMore is treated as the end of the list.
		if (!this.activity.adapter.loadMore(30, new LoadMoreCallback(
				activity))) {
			progressBar.setVisibility(View.GONE);
			footerDesc.setText(R.string.cardfriend_no_more);
		}
	}

	@Override
	public void remove2(String message) {
		this.activity.setTabState(this.tabIndex, STATE_DONE);
		// In debug mode the raw message is shown; otherwise the user sees a generic JSON error
		// text.
		if (LanveriaApp.getInstance().isDebugMode())
			LanveriaApp.getInstance().showBanner(message);
		else
			LanveriaApp.getInstance().showBanner(
					this.activity.getString(R.string.json_err));
	}

	@Override
	public void save() {
		this.activity.setTabState(this.tabIndex, STATE_DONE);
		LanveriaApp.getInstance().showBanner(
				this.activity.getString(R.string.fail));
	}

	@Override
	public void saveItem(String message) {
		this.activity.setTabState(this.tabIndex, STATE_DONE);
		if (LanveriaApp.getInstance().isDebugMode())
			LanveriaApp.getInstance().showBanner(message);
		else
			LanveriaApp.getInstance().showBanner(
					this.activity.getString(R.string.net_error));
	}

	@Override
	public void load(String value) {
		// load is the call the fetch task makes on cancel, so here it only ends the loading state
		// and shows no banner.
		activity.setTabState(tabIndex, STATE_DONE);
	}
}
