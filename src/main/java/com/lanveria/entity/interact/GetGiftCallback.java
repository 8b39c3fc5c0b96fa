/*
 * Handles the outcome of claiming a gift in the feed list. reset() shows the received amount,
 * lowers the global unread count by one, marks the current item as claimed and sends message 3 to
 * the activity handler. The other methods show error texts instead, and load() does nothing.
 */
package com.lanveria.entity.interact;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.message.MessageCenter;

import java.util.Map;

class GetGiftCallback implements ServiceCallback {
	final InteractDongtaiAdapter adapter;
	/**
	 * The amount that replaces "#" in the success text; it stays 0 unless it is changed after
	 * construction.
	 */
	int money;

	GetGiftCallback(InteractDongtaiAdapter adapter) {
		this.adapter = adapter;
		money = 0;
	}

	@Override
	public void load(String json) {

	}

	@Override
	public void reset() {
		LanveriaApp app = LanveriaApp.getInstance();
		adapter.activity.showMessage(app.getString(R.string.get_gifs_info).replace(
				"#", money + ""));
		int i = MessageCenter.getInstance().getUnreadCount();
		MessageCenter messagecenter = MessageCenter.getInstance();
		int j;
		// The count stops at zero: unread 3 becomes 2, and unread 1 or 0 becomes 0.
		if (i - 1 > 0) {
			j = i - 1;
		} else {
			j = 0;
		}
		messagecenter.setUnreadCount(j);
		// The item update is skipped when currentPosition is past the end of items; the message
		// and the unread count change still happen.
		if (adapter.currentPosition < adapter.items.size()) {
			Map<String, Object> map = adapter.items.get(adapter.currentPosition);
			if (map != null) {
				// A gift that is receivable and not yet replied to gets isReply 3; any other gift
				// gets isReply 2. In both cases hasGot is set to 1.
				if (((Integer) map.get("receivable")).intValue() == 1
						&& ((Integer) map.get("isReply")).intValue() == 0) {
					map.put("isReply", 3);
				} else {
					map.put("isReply", 2);
				}
				map.put("hasGot", 1);
				adapter.activity.getHandler().sendEmptyMessage(3);
			}
		}
	}

	@Override
	public void onFailure(int errorType, String statusMsg) {
		LanveriaApp app = LanveriaApp.getInstance();
		adapter.activity.showMessage(app.getString(R.string.get_gifs_error));
	}

	@Override
	public void saveItem(String json) {
		LanveriaApp app = LanveriaApp.getInstance();
		adapter.activity.showMessage(app.getString(R.string.get_gifs_errornotice));
	}

	@Override
	public void save() {
		LanveriaApp app = LanveriaApp.getInstance();
		adapter.activity.showMessage(app.getString(R.string.get_gifs_error));
	}

	@Override
	public void remove2(String json) {
		LanveriaApp app = LanveriaApp.getInstance();
		adapter.activity.showMessage(app.getString(R.string.get_gifs_error));
	}
}
