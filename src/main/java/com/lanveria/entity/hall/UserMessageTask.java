/*
 * Requests the notice counts in the background. On success the loader applies both the notice
 * counts and the message count from the same reply, and then the response goes to the callback.
 */
package com.lanveria.entity.hall;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

/**
 * Loads the counts behind the messages badge ("Members.getNoticeNum": noticeNum, userMessageNum and count).
 */
class UserMessageTask extends BackgroundTask {
	final HallDataLoader loader;
	private final ServiceCallback callback;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();

	UserMessageTask(HallDataLoader loader, ServiceCallback callback) {
		this.loader = loader;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		request.setMode(0);
		request.send(response, "Members.getNoticeNum", new TreeMap<String, Object>(), 10000);
		if (response.code == 0) {
			// Both apply calls read the same reply, and neither runs on a failed code.
			loader.applyNoticeCounts(response);
			loader.applyMessageCount(response);
		}
	}

	@Override
	public void onPostExecute() {
		// The callback is skipped once the hall is finishing.
		if (!loader.activity.isFinishing()) {
			response.dispatch(callback);
		}
	}

	@Override
	public void onCancelled() {
		// Aborts the request still in flight.
		request.abort();
	}
}
