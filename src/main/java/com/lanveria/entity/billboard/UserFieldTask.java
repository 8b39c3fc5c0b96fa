/*
 * Requests extra user fields for a batch of user ids through "Misc.getUserField", passing the
 * whole id array as the uid parameter. On a zero result code it hands the reply and ids to the
 * adapter on the background thread. When done it dispatches the response to the callback unless
 * the activity is gone, and cancelling aborts the request and calls load instead.
 */
package com.lanveria.entity.billboard;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.Logger;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class UserFieldTask extends BackgroundTask {
	final DetailAdapter adapter;
	private final ServiceCallback callback;
	PhpRequest request = new PhpRequest();
	PhpResponse result = new PhpResponse();
	private final int[] uids;

	UserFieldTask(DetailAdapter adapter, int[] uids,
			ServiceCallback callback) {
		this.adapter = adapter;
		this.uids = uids;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("fields", Integer.valueOf(18954));
		params.put("uid", this.uids);
		this.request.setMode(0);
		this.request.send(this.result, "Misc.getUserField", params, 10000);
		Logger.d("Jwn", "phpResult.code == PHPResult.SUCCESS: "
				+ (this.result.code == 0));
		if (this.result.code == 0)
			this.adapter.applyFriendInfo(this.result, uids);
	}

	@Override
	public void onCancelled() {
		if (this.request != null) {
			this.request.abort();
		}
		this.callback.load("");
	}

	@Override
	public void onPostExecute() {
		Logger.d("Billboard", "拉取扩展的信息成功, 继续拉取头像信息");
		if (!this.adapter.isActivityGone())
			this.result.dispatch(this.callback);
	}
}
