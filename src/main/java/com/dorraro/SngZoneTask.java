/*
 * Background task that asks Tables.getOneGameZoneSng for a zone with the given table money and
 * ttype 4. It then dispatches the response to the callback. Cancelling aborts the request and
 * calls load with an empty string.
 */
package com.dorraro;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpApi;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class SngZoneTask extends BackgroundTask {

	final RoomShopManager owner;
	private final int tableMoney;
	private final ServiceCallback callback;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();

	SngZoneTask(RoomShopManager owner, int tableMoney, ServiceCallback callback) {
		this.owner = owner;
		this.tableMoney = tableMoney;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		TreeMap<String, Object> args = new TreeMap<String, Object>();
		args.put("tablemoney", tableMoney);
		args.put("ttype", 4);
		request.setMode(0);
		request.send(response, "Tables.getOneGameZoneSng", args, 15000);
		if (response.code == 0) {
			// Here the result of handleTableInfo is ignored, unlike in GameZoneTask, so the
			// response code stays as the request left it.
			PhpApi.handleTableInfo(response);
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
