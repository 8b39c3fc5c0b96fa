/*
 * Every ServiceCallback outcome except load makes the activity call reloadData, whether the
 * service reported success or failure.
 */
package com.lanveria.entity.huodong;

import com.lanveria.ServiceCallback;

class ActivityReloadListener implements ServiceCallback {

	final ManyGameHuoDongActivity activity;

	ActivityReloadListener(ManyGameHuoDongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int code, String message) {
		this.activity.reloadData();
	}

	@Override
	public void remove2(String message) {
		this.activity.reloadData();
	}

	@Override
	public void reset() {
		this.activity.reloadData();
	}

	@Override
	public void save() {
		this.activity.reloadData();
	}

	@Override
	public void saveItem(String message) {
		this.activity.reloadData();
	}

	/**
	 * load is the one outcome that does not trigger a reload.
	 */
	@Override
	public void load(String message) {
	}

}
