/*
 * Callback adapter that turns reset into the room activity's watch-state handling and save into
 * its money-less handling. RoomShopManager.requestTableState chooses between the two, and every
 * other callback does nothing.
 */
package com.dorraro;

import com.lanveria.ServiceCallback;

class RoomActivityListener implements ServiceCallback {

	final RoomActivity activity;

	RoomActivityListener(RoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void load(String p) {

	}

	@Override
	public void onFailure(int code, String msg) {

	}

	@Override
	public void remove2(String p) {

	}

	@Override
	public void reset() {
		activity.handleWatchState();
	}

	@Override
	public void save() {
		activity.handleMoneyLess();
	}

	@Override
	public void saveItem(String p) {

	}
}
