/*
 * Background task that asks the server for a game zone matching the player's cached M money, then
 * hands the reply to the callback. doInBackground picks a "ttype" bracket from the AppConfig chip
 * limits, sends Tables.getOneGameZone and lets PhpApi.handleTableInfo process the reply, setting
 * code -2 when that returns false. Cancelling aborts the request and calls load with an empty
 * string.
 */
package com.dorraro;

import com.lanveria.ServiceCallback;
import com.lanveria.common.AppConfig;
import com.lanveria.common.BackgroundTask;
import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.PhpApi;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;
import com.dorraro.message.ChatController;

import java.util.TreeMap;

class GameZoneTask extends BackgroundTask {

	final RoomShopManager owner;
	private final ServiceCallback callback;

	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();

	GameZoneTask(RoomShopManager owner, ServiceCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		TreeMap<String, Object> args = new TreeMap<String, Object>();
		long currency = MessageCenter.getInstance().getMmoney();
		// Below chipLimitLow no ttype is sent at all. Example: money between chipLimitMid and
		// chipLimitHigh gives bracket 1. Only the lowest bracket also sets the chat controller's
		// zoneFlag to 1.
		if (currency >= AppConfig.chipLimitLow) {
			if (currency < AppConfig.chipLimitMid) {
				ChatController.getInstance().zoneFlag = 1;
				args.put("ttype", 0);
			} else if (currency < AppConfig.chipLimitHigh) {
				args.put("ttype", 1);
			} else if (currency < AppConfig.chipLimitMax){
				args.put("ttype", 2);
			} else {
				args.put("ttype", 3);
			}
		}
		request.setMode(0);
		request.send(response, "Tables.getOneGameZone", args,
				PHPCMDConstants.Tables_getOneGameZone_TIMEOUT);
		if (response.code == 0) {
			if (!PhpApi.handleTableInfo(response)) {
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
