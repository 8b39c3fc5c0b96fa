/*
 * Looks up the table id of one user through Misc.getUserField, asking only for field bit 1 << 9. A
 * positive tid is posted as a message with what 5 to the activity's handler, where InteractHandler
 * stores it on the selected friend and calls loadTidInfo. onPostExecute does nothing, and
 * cancelling aborts the request without any callback.
 */
package com.lanveria.entity.interact;

import android.os.Message;

import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONException;

class GetUserTidTask extends BackgroundTask {

	final InteractData panel;
	private final int uid;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();

	GetUserTidTask(final InteractData panel, final int uid) {
		this.panel = panel;
		this.uid = uid;
	}

	@Override
	public void doInBackground() {
		final TreeMap params = new TreeMap();
		params.put("fields", 1 << 9);// 取tid
		params.put("uid", uid);
		request.setRetryCount(0);
		request.send(response, "Misc.getUserField", params, 10000);
		if (response.code == 0) {
			try {
				final int tid = response.data.getJSONObject("ret").getInt("tid");
				// A tid of 0 or less posts no message, so the friend row and the table info stay
				// unchanged.
				if (tid > 0) {
					// Going through the handler delivers the update on the handler's own thread
					// instead of touching the views from this task.
					final Message msg = new Message();
					msg.what = 5;
					msg.obj = tid;
					panel.activity.getHandler().sendMessage(msg);
				}
			} catch (final JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onPostExecute() {
	}

	@Override
	public void onCancelled() {
		if (request != null) {
			request.abort();
		}
	}
}
