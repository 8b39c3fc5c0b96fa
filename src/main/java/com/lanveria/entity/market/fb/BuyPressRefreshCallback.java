/*
 * ServiceCallback handed to showPropDialog after a successful purchase outside the prop id group.
 * Only reset acts: it rewrites the coin count view from the MessageCenter balance and, for goods
 * type 172, removes the cached PropType model and clicks tab 1. All other methods are empty.
 */
package com.lanveria.entity.market.fb;

import com.lanveria.ServiceCallback;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.pojo.PropType;

class BuyPressRefreshCallback implements ServiceCallback {
	final BuyPressSuccessListener parent;
	private final int goodsType;

	BuyPressRefreshCallback(BuyPressSuccessListener buyPressSuccessListener, int goodsType) {
		super();
		parent = buyPressSuccessListener;
		this.goodsType = goodsType;
	}

	@Override
	public void onFailure(int status, String msg) {
	}

	@Override
	public void load(String url) {
	}

	@Override
	public void reset() {
		parent.parent.adapter.activity.boyaabiCountView.setText(MessageCenter.getInstance().getCoinBalance() + "");
		// Only id 172 clears the cache and switches tab; every other id just gets the balance
		// refresh.
		if (goodsType == 172) {
			PrefsCache.removeModel(PropType.class);
			parent.parent.adapter.activity.tabView.getTab(1).performClick();
		}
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
