/*
 * Refresh callback used after a successful prop purchase: reset clicks tab 3 and then rewrites the
 * coin count view with the current MessageCenter balance. Every other ServiceCallback method is
 * empty.
 */
package com.lanveria.entity.market.fb;

import com.lanveria.ServiceCallback;
import com.lanveria.message.MessageCenter;

class BuyPropRefreshCallback implements ServiceCallback {
	final BuyPropSuccessListener parent;

	BuyPropRefreshCallback(BuyPropSuccessListener buyPropSuccessListener) {
		super();
		parent = buyPropSuccessListener;
	}

	@Override
	public void onFailure(int status, String msg) {
	}

	@Override
	public void load(String url) {
	}

	@Override
	public void reset() {
		parent.parent.adapter.activity.tabView.getTab(3).performClick();
		parent.parent.adapter.activity.boyaabiCountView.setText(MessageCenter.getInstance().getCoinBalance() + "");
	}

	@Override
	public void remove2(String key) {
	}

	@Override
	public void save() {
	}

	@Override
	public void saveItem(String item) {
	}
}
