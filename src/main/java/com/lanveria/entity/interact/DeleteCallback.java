/*
 * Handles the outcome of deleting a feed record. reset() sends message 3, carrying the adapter's
 * selectedIndex, to the activity handler, so the handler gets the row the user picked. The other
 * methods, apart from load(), show the network-error text.
 */
package com.lanveria.entity.interact;

import android.os.Message;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;

class DeleteCallback implements ServiceCallback {
	final InteractDongtaiAdapter adapter;

	DeleteCallback(InteractDongtaiAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Left empty on purpose: DeleteRecordTask.onCancelled calls load("") on the callback it holds.
	 */
	@Override
	public void load(String json) {
		
	}

	@Override
	public void reset() {
		Message msg = new Message();
		msg.what = 3;
		msg.obj = adapter.selectedIndex;
		adapter.activity.getHandler().sendMessage(msg);
	}

	@Override
	public void onFailure(int errorType, String statusMsg) {
		LanveriaApp app = LanveriaApp.getInstance();
		adapter.activity.showMessage(app.getString(R.string.net_error));
	}

	@Override
	public void saveItem(String json) {
		LanveriaApp app = LanveriaApp.getInstance();
		adapter.activity.showMessage(app.getString(R.string.net_error));
	}

	@Override
	public void save() {
		LanveriaApp app = LanveriaApp.getInstance();
		adapter.activity.showMessage(app.getString(R.string.net_error));
	}

	@Override
	public void remove2(String json) {
		LanveriaApp app = LanveriaApp.getInstance();
		adapter.activity.showMessage(app.getString(R.string.net_error));
	}
}
