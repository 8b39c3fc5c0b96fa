/*
 * Claims the award for the activity id held on the shared host, which GetNowActTask sets. Unlike
 * GetAwardTask, it sends no actVer and no cached version. The host sees the response first, then
 * onPostExecute hands it to the listener.
 */
package com.lanveria.entity.huodong;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

//奖品信息
class GetPromoAwardTask extends BackgroundTask {
	com.lanveria.php.PhpResponse response = new PhpResponse();
	com.lanveria.php.PhpRequest requester = new PhpRequest();
	final PromoTaskHost host;
	private final ServiceCallback listener;

	GetPromoAwardTask(PromoTaskHost host, ServiceCallback listener) {
		this.host = host;
		this.listener = listener;
	}

	@Override
	public void doInBackground() {
		final String tmet = "Act.getAward";
		TreeMap pout = new TreeMap();
		pout.put("actID", host.actId);
		pout.put("isGetAward", 1);
		requester.setMode(0);
		requester.send(response, tmet, pout, 10000);
		host.onAwardResponse(response);
	}

	@Override
	public void onPostExecute() {
		response.dispatch(listener);
	}

	@Override
	public void onCancelled() {
	}
}
