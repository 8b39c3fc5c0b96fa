/*
 * Turns posted messages into listener callbacks on the handler's thread. When obj is a
 * PostListener, what SUCCESS calls onShareSuccess, ERROR calls onShareFailure, and other codes do
 * nothing. Non-listener objects go to Handler's default handling.
 */
package com.lanveria.share.post;

import android.os.Handler;
import android.os.Message;

class PostResultHandler extends Handler {

	PostResultHandler(SharePoster sharer) {
        this.sharer = sharer;
    }
	
	@Override
	public void handleMessage(Message msg) {
        if(msg.obj instanceof PostListener) {
        	PostListener listener = (PostListener)msg.obj;

        	if (PostListener.SUCCESS == msg.what) {
        		listener.onShareSuccess();
        	} else if (PostListener.ERROR == msg.what) {
        		listener.onShareFailure();
        	}
        } else {
            super.handleMessage(msg);
        }
	}
	
	final SharePoster sharer;
}
