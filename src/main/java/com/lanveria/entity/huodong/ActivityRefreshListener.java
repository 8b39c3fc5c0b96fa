/*
 * Every ServiceCallback outcome except load makes the activity call refreshData, whether the
 * service reported success or failure.
 */
package com.lanveria.entity.huodong;

import com.lanveria.ServiceCallback;

class ActivityRefreshListener implements ServiceCallback {

	final ManyGameHuoDongActivity activity;

	ActivityRefreshListener(ManyGameHuoDongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int code, String message) {
		this.activity.refreshData();
	}

	@Override
	public void remove2(String message) {
		this.activity.refreshData();
	}

	@Override
	public void reset() {
		this.activity.refreshData();
	}

	@Override
	public void save() {
		this.activity.refreshData();
	}

	@Override
	public void saveItem(String message) {
		this.activity.refreshData();
	}

	/**
	 * load is the one outcome that leaves the data as it is.
	 */
	@Override
	public void load(String message) {
	}

}
