/*
 * Message that, when it fires, starts a ShopGoodsFetchTask on the owning manager's room activity.
 * RoomShopManager.requestShopGoods sends it with a 1000 ms delay, so the goods fetch starts about
 * a second later.
 */
package com.dorraro;

import com.lanveria.ServiceCallback;
import com.lanveria.common.AppMessage;
import com.lanveria.common.SyncTaskLauncher;

class DelayedShopTask extends AppMessage {

	final RoomShopManager owner;
	private final ServiceCallback callback;

	DelayedShopTask(RoomShopManager owner, int what, Object obj, ServiceCallback callback) {
		super(what, obj);
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onMessage(int who, Object args) {
		SyncTaskLauncher.start(owner.activity3, "",false,  new ShopGoodsFetchTask(this, callback));
	}

}
