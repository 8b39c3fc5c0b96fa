/*
 * Sends every finished service call back into HallActivity.refreshHall(), success or failure
 * alike, so the hall view is redrawn whatever the result; only load() does nothing.
 */
package com.lanveria.entity.hall;

import com.lanveria.ServiceCallback;

class HallEventCallback implements ServiceCallback {
    
	final HallActivity activity;

	HallEventCallback(HallActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onFailure(int statusCode, String error) {
	activity.refreshHall();
    }

    @Override
    public void reset() {
	activity.refreshHall();
    }

    @Override
    public void remove2(String error) {
	activity.refreshHall();
    }

    @Override
    public void save() {
	activity.refreshHall();
    }

    @Override
    public void saveItem(String responseString) {
	activity.refreshHall();
    }

	@Override
	public void load(String responseString) {	}
}
