package com.dorraro;

import com.lanveria.ServiceCallback;
import com.lanveria.common.DelayedTask;
import com.lanveria.common.SyncTaskLauncher;

class DelayedShopTask extends DelayedTask {

	final RoomShopManager owner;
	private final ServiceCallback callback;

	DelayedShopTask(RoomShopManager owner, int what, Object obj, ServiceCallback callback) {
		super(what, obj);
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void handle(int who, Object args) {
		SyncTaskLauncher.start(owner.activity3, "",false,  new ShopGoodsFetchTask(this, callback));
	}

}
