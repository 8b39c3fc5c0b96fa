/*
 * Callback passed to the mission request. When the request calls reset(), it redraws the task rows
 * from the refreshed task list and makes both task rows' texts and buttons visible. Every other
 * callback is left empty.
 */
package com.solratro;

import android.view.View;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;

class BoxTaskCallback implements ServiceCallback {

	final BoxTaskPopup popup;

	BoxTaskCallback(BoxTaskPopup popup) {
		this.popup = popup;
	}

	/**
	 * 刷新任务窗口
	 */
	@Override
	public void reset() {
		// The rows are redrawn from the current task list before they are shown.
		popup.refreshRewardViews();
		View[] views = { popup.contentView.findViewById(R.id.get_text21),
				popup.contentView.findViewById(R.id.get_text22),
				popup.contentView.findViewById(R.id.get_but2),
				popup.contentView.findViewById(R.id.get_text31),
				popup.contentView.findViewById(R.id.get_text32),
				popup.contentView.findViewById(R.id.get_but3), };
		popup.setViewsVisibility(View.VISIBLE, views);

	}

	@Override
	public void save() {

	}

	@Override
	public void saveItem(String str) {

	}

	@Override
	public void load(String reason) {

	}


	@Override
	public void remove2(String str) {

	}

	@Override
	public void onFailure(int statusCode, String str) {
	}

}
