/*
 * Fetches ranking data for one combination of three board type numbers through the "Topboard.get"
 * remote call. The manager decodes a successful reply on the background thread, and the response
 * is then handed to the callback on completion. Cancelling aborts the request and reports through
 * the callback's load method instead.
 */
package com.lanveria.entity.billboard;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.Logger;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

// 拉取排行榜数据
class BillboardFetchTask extends BackgroundTask {
	PhpResponse result = new PhpResponse();
	final BillboardManager adapter;
	PhpRequest request = new PhpRequest();
	private final ServiceCallback callback;
	private final int boardType1;
	private final int boardType2;
	private final int boardType3;

	BillboardFetchTask(BillboardManager adapter, int t1, int t2, int t3,
			ServiceCallback callback) {
		this.adapter = adapter;
		this.boardType1 = t1;
		this.boardType2 = t2;
		this.boardType3 = t3;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("type1", Integer.valueOf(this.boardType1));
		params.put("type2", Integer.valueOf(this.boardType2));
		params.put("type3", Integer.valueOf(this.boardType3));
		this.request.setMode(0);
		this.request.send(this.result, "Topboard.get", params, 5000);

		// Only a zero code counts as success; any other code skips decoding but is still
		// dispatched to the callback in onPostExecute.
		if (this.result.code == 0)
			this.adapter.decodeBoard(this.result);
	}

	@Override
	public void onCancelled() {
		if (this.request != null)
			this.request.abort();
		this.callback.load("");
	}

	@Override
	public void onPostExecute() {
		Logger.d("Billboard", "拉取结束");
		// Dispatch is skipped once the activity is gone, so no callback touches the views of a
		// finished screen.
		if (!this.adapter.isActivityGone())
			this.result.dispatch(this.callback);
	}
}
