/*
 * Uses one prop by sending its id to Gifts.useProperty, lets the manager parse the reply into
 * UserInfo and desc, and dispatches the response to the callback while the manager has an
 * activity.
 */
package com.lanveria.entity.market.fb;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.Logger;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class UsePropTask extends BackgroundTask {
	final MarketManagerFb manager;
	private final int propId;
	private final ServiceCallback callback;
	PhpResponse useResponse = new PhpResponse();
	PhpRequest useRequest = new PhpRequest();

	UsePropTask(MarketManagerFb marketManagerFb, int id, ServiceCallback popupCallback) {
		manager = marketManagerFb;
		propId = id;
		callback = popupCallback;
	}

	@Override
	public void doInBackground() {
		TreeMap<String, Object> map = new TreeMap<String, Object>();
		// The prop id travels as the ddcard parameter.
		map.put("ddcard", propId);

		useRequest.setMode(0);
		useRequest.send(useResponse, "Gifts.useProperty",
				map, 10000);
		Logger.d(this, "获取*购买* 后使用道具 vip method--------------------->Gifts.useProperty");
		
		Logger.d(this, "获取*购买* 后使用道具  vip result------------->"+useResponse.json.toString());
		// parseUseResult can turn this success into -2 or -3 before onPostExecute dispatches it.
		if(useResponse.code ==0){
			manager.parseUseResult(useResponse);
		}
	}

	@Override
	public void onPostExecute() {
		if (manager.hasActivity()) {
			useResponse.dispatch(callback);
		}
	}

	@Override
	public void onCancelled() {
		
	}

}
