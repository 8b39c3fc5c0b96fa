/*
 * A request callback in which every outcome, success or failure, ends with the activity's
 * onRequestFinished. The exception is load, which does nothing.
 */
package com.lanveria.entity.hall;

import com.lanveria.ServiceCallback;

class HallFallbackCallback implements ServiceCallback {

    final HallActivity activity; 
    
    HallFallbackCallback(HallActivity activity) {
        this.activity = activity;
        
    }

    @Override
    public void remove2(String str) {
        activity.onRequestFinished();
    }

    @Override
    public void save() {
        activity.onRequestFinished();
        
    }

    @Override
    public void onFailure(int responseCode, String responseString) {
        activity.onRequestFinished();
    }

    @Override
    public void saveItem(String resp) {
        activity.onRequestFinished();
    }

    @Override
    public void load(String resp) {}

    @Override
    public void reset() {
        activity.onRequestFinished();
    }

}
