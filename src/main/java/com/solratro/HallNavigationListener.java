/*
 * Opens the hall screen after a dialog closes, but only when the result code is 0. It starts
 * HallActivity from the activity of the lottery popup, which it reaches through its
 * LotterySpinCallback.
 */
package com.solratro;

import android.content.Intent;

import com.lanveria.common.DialogResultListener;
import com.lanveria.entity.hall.HallActivity;

class HallNavigationListener implements DialogResultListener{
	
	final LotterySpinCallback callback;
	HallNavigationListener(LotterySpinCallback callback){
		this.callback=callback;
	}

	@Override
	public void onResult(int tag, int resultCode) {
		if (resultCode == 0) {	
			Intent i =new Intent(this.callback.popup.activity, HallActivity.class);
			this.callback.popup.activity.startActivity(i);
		}
	}
}
