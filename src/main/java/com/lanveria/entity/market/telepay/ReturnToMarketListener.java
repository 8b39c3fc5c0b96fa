/*
 * Cancel button handler: it opens the market screen and then finishes this activity, so back
 * navigation does not return to it.
 */
package com.lanveria.entity.market.telepay;

import android.content.Intent;
import android.view.View;

import com.lanveria.entity.market.fb.MarketActivityFb;

class ReturnToMarketListener implements View.OnClickListener {
	final TelepayActivity activity;

	ReturnToMarketListener(TelepayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.activity, MarketActivityFb.class);
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
