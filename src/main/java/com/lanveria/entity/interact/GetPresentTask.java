/*
 * Fetches one present by id through Presents.get, then turns the server's errno inside "ret" into
 * the response code. Errno -301 to -304 becomes -2, any other non-zero errno becomes -1, and 0
 * keeps the code at 0. The money value from "ret" is stored on the GetGiftCallback, and the
 * response is dispatched to it with no activity check.
 */
package com.lanveria.entity.interact;

import com.lanveria.common.BackgroundTask;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONObject;

class GetPresentTask extends BackgroundTask {

	final InteractData panel;
	private final String presentId;
	private final GetGiftCallback target;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();

	GetPresentTask(final InteractData panel, final String presentId, final GetGiftCallback callback) {
		this.panel = panel;
		this.presentId = presentId;
		target = callback;
	}

	@Override
	public void doInBackground() {
		final TreeMap params = new TreeMap();
		params.put("id", presentId);
		request.setRetryCount(0);
		request.send(response, "Presents.get", params, 15000);
		if (response.code == 0) {
			final JSONObject retObj = JsonHelper.getObject(this.response.json, "ret");
			try {
				// errno is compared as text, so errno -302 becomes "-302" and sets code -2, while
				// errno 7 sets -1.
				final String errno = String.valueOf(retObj.getInt("errno"));
				if (!"0".equals(errno)) {
					if ("-302".equals(errno) || "-301".equals(errno) || "-303".equals(errno) || "-304".equals(errno)) {
						response.code = -2;
					} else {
						response.code = -1;
					}
				}
				// Money is read even when errno is non-zero. If "errno" or "money" is missing, the
				// exception is only printed, target.money keeps its old value and the code stays
				// as set so far.
				final int money = retObj.getInt("money");
				target.money = money;
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onPostExecute() {
		response.dispatch(target);
	}

	@Override
	public void onCancelled() {
		if (request != null) {
			request.abort();
		}
		target.load("");
	}

}
