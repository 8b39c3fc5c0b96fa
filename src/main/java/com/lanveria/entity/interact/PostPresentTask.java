/*
 * Sends a present to one friend through Presents.post, sending the friend id as an int under "to".
 * On code 0, any non-zero errno in "ret" changes the code to -2, and sendCount and presentType are
 * copied onto the SendGiftCallback as giftId and sendMode. The response is then dispatched with no
 * activity check, and cancelling aborts the request and gives the callback an empty load.
 */
package com.lanveria.entity.interact;

import com.lanveria.common.BackgroundTask;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONObject;

class PostPresentTask extends BackgroundTask {

	final InteractData panel;
	private final String friendId;
	private final SendGiftCallback target;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();
	private final int sendCount;
	private final int presentType;

	PostPresentTask(final InteractData panel, final String friendId, final SendGiftCallback callback, final int sendCount, final int presentType) {
		this.panel = panel;
		this.friendId = friendId;
		target = callback;
		this.sendCount = sendCount;
		this.presentType = presentType;
	}

	@Override
	public void doInBackground() {
		final TreeMap params = new TreeMap();
		// friendId arrives as text and is turned into an int here through ScreenUtils.getInt.
		params.put("to", ScreenUtils.getInt(friendId));
		request.setRetryCount(0);
		request.send(response, "Presents.post", params, 15000);
		if (response.code == 0) {
			final JSONObject retObj = JsonHelper.getObject(this.response.json, "ret");
			try {
				final int errno = retObj.getInt("errno");
				// Every non-zero errno, negative or positive, gives the single failure code -2.
				if (!"0".equals(String.valueOf(errno))) {
					response.code = -2;
				}
				// These are set even when errno is non-zero. If "ret" or "errno" is missing, the
				// exception skips this step and code becomes -2.
				target.giftId = sendCount;
				target.sendMode = presentType;
			} catch (final Exception e) {
				e.printStackTrace();
				response.code = -2;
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
