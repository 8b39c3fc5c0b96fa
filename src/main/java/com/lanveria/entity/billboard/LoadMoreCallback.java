/*
 * Handles the result of one page load on the board list. A success notifies the adapter so the new
 * rows appear, and each of the four failure callbacks shows the same network-error text. Both
 * paths end in updateBoardView, while load is left empty, so that call leaves the view as it is.
 */
package com.lanveria.entity.billboard;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;

class LoadMoreCallback implements ServiceCallback {
	final BillboardSubActivity activity;

	LoadMoreCallback(BillboardSubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int code, String message) {
		this.activity.showError(LanveriaApp.getInstance().getString(
				R.string.net_error));
		this.activity.updateBoardView();
	}

	@Override
	public void reset() {
		Logger.d("Jwn", "动态加载成功");
		this.activity.adapter.notifyDataSetChanged();
		this.activity.updateBoardView();
	}

	@Override
	public void remove2(String message) {
		this.activity.showError(LanveriaApp.getInstance().getString(
				R.string.net_error));
		this.activity.updateBoardView();
	}

	@Override
	public void save() {
		this.activity.showError(LanveriaApp.getInstance().getString(
				R.string.net_error));
		this.activity.updateBoardView();
	}

	@Override
	public void saveItem(String message) {
		this.activity.showError(LanveriaApp.getInstance().getString(
				R.string.net_error));
		this.activity.updateBoardView();
	}

	@Override
	public void load(String message) {
	}
}
