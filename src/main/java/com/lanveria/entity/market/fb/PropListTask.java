/*
 * Rebuilds the manager's prop list. doInBackground makes two Gifts.getUserPropList calls, type 1
 * and then type 0, and parses both only when both succeed. It folds the two codes into
 * usedResponse, which onPostExecute dispatches after starting a user-field refresh.
 */
package com.lanveria.entity.market.fb;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.Logger;
import com.lanveria.message.UserInfo;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class PropListTask extends BackgroundTask {
	final MarketManagerFb manager;
	PhpRequest usedRequest = new PhpRequest();
	PhpRequest unusedRequest = new PhpRequest();
	PhpResponse usedResponse = new PhpResponse();
	PhpResponse unusedResponse = new PhpResponse();
	private final ServiceCallback callback;

	PropListTask(MarketManagerFb marketManagerFb, ServiceCallback popupCallback) {
		manager = marketManagerFb;
		callback = popupCallback;
	}

	@Override
	public void doInBackground() {
		TreeMap<String, Object> map = new TreeMap<String, Object>();
		
		map.put("fmid", UserInfo.getInstance().getMid());
		map.put("type", 1);
		map.put("pg", 1);
		usedRequest.setMode(0);
		map.put("showbypay", 1);
		usedRequest.send(usedResponse, "Gifts.getUserPropList",
				map, 15000);
		Logger.d(this, "获取使用中的道具信息");
		// The same map is reused, so the second call keeps fmid, pg and showbypay and changes only
		// type.
		map.put("type", 0);
		unusedRequest.setMode(0);
		unusedRequest.send(unusedResponse, "Gifts.getUserPropList", map, 15000);
		Logger.d(this, "获取未使用的道具信息");
		if(usedResponse.code == 0 && unusedResponse.code == 0){
			// Unused props are parsed first, so they come before used ones in props.
			manager.parseUnusedProps(unusedResponse);
			manager.parseUsedProps(usedResponse);
		}
		// Summing makes the dispatched code non-zero when only one call failed; for example, 0 and
		// -1 give -1.
		usedResponse.code += unusedResponse.code;
	}

	@Override
	public void onPostExecute() {
		if(manager.hasActivity()){
			manager.fetchUserField(manager.activity);
			usedResponse.dispatch(callback);
		}
	}

	@Override
	public void onCancelled() {
		if(usedRequest != null){
			usedRequest.abort();
		}
		callback.load("");
	}
}
