/*
 * Calls HallActivity.refreshAll() from each of its six callback methods, whatever the outcome.
 * ExchangeResultCallback hands it to the win/lose fetch after a result code of 1.
 */
package com.lanveria.entity.hall;

import com.lanveria.ServiceCallback;

class HallRefreshCallback implements ServiceCallback {
    
	final HallActivity activity;

	HallRefreshCallback(HallActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onFailure(int statusCode, String error) {
    	activity.refreshAll();
    }

    @Override
    public void reset() {
    	activity.refreshAll();
    }

    @Override
    public void remove2(String error) {
    	activity.refreshAll();
    }

    @Override
    public void save() {
    	activity.refreshAll();
    }

    @Override
    public void saveItem(String responseString) {
    	activity.refreshAll();
    }

	@Override
	public void load(String responseString) {
		activity.refreshAll();	
	}
}
