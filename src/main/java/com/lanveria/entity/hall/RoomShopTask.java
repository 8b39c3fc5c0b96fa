package com.lanveria.entity.hall;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

/**
 * Loads the number of unread support replies ("Feedback.replyCount"), shown on the feedback badge,
 * and the current events ("Act.getNowAct").
 */
class RoomShopTask extends BackgroundTask {
	final HallDataLoader loader;
	private final ServiceCallback callback;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();

	RoomShopTask(HallDataLoader loader, ServiceCallback callback) {
		this.loader = loader;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		request.setMode(0);
		request.send(response, "Feedback.replyCount", new TreeMap<String, Object>(), 5000);
		if (response.code == 0) {
			loader.applyRoomShop(response);
		}
		// the current events, for the events badge and button
		PhpResponse events = new PhpResponse();
		PhpRequest eventsRequest = new PhpRequest();
		eventsRequest.setMode(0);
		eventsRequest.send(events, "Act.getNowAct", new TreeMap<String, Object>(), 5000);
		if (events.code == 0) {
			loader.applyEvents(events);
		}
	}

	@Override
	public void onPostExecute() {
		if (!loader.activity.isFinishing()) {
			response.dispatch(callback);
		}
	}

	@Override
	public void onCancelled() {
		request.abort();
	}
}
