/*
 * Background task that fetches the servers for a table id through Tables.getServersInfoByTid. It
 * lets PhpApi.handleRoomLogin process the reply and downgrades the code to -2 when that handling
 * returns false. The response is then dispatched to the callback. Cancelling aborts the request
 * and calls load with an empty string.
 */
package com.dorraro;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpApi;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class ServersInfoTask extends BackgroundTask {

	final RoomShopManager owner;
	private final int tid;
	private final ServiceCallback callback;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();

	ServersInfoTask(RoomShopManager owner, int tid, ServiceCallback callback) {
		this.owner = owner;
		this.tid = tid;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		TreeMap<String, Object> args = new TreeMap<String, Object>();
		args.put("tid", tid);
		request.setMode(0);
		request.send(response, "Tables.getServersInfoByTid", args, 15000);
		if (response.code == 0) {
			if (!PhpApi.handleRoomLogin(response)) {
				response.code = -2;
			}
		}
	}

	@Override
	public void onPostExecute() {
		response.dispatch(callback);
	}

	@Override
	public void onCancelled() {
		if (request != null) {
			request.abort();
		}
		callback.load("");
	}
}
