/*
 * Handles the answer to the confirm popup that offers the shop. Result 0 opens the shop and
 * finishes the activity; any other result only closes the dialog path.
 */
package com.lanveria.entity.huodong;

import com.lanveria.common.DialogResultListener;
import com.lanveria.common.utils.Route;

class RewardStoreCallback implements DialogResultListener {

	final RewardListener parent;

	RewardStoreCallback(RewardListener p) {
		super();
		this.parent = p;
	}

	@Override
	public void onResult(int what, int result) {
		if (result == 0) {
			com.umeng.analytics.b.g(this.parent.activity, "Button-确定(去商城)", "确定(去商城_活动话费)");
			// finish runs after the shop is opened, so going back from the shop does not return to
			// this activity.
			Route.openShop(this.parent.activity);
			this.parent.activity.finish();
		}
	}

}
