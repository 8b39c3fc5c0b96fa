/*
 * Chains two requests: Act.getNowAct with no parameters, then Act.getAward for the activity it
 * names. The activity id from the first reply's "ret" object is stored on the shared host, where
 * GetPromoAwardTask later reads it. Each response goes to the host as it arrives, but only the
 * detail response reaches the listener.
 */
package com.lanveria.entity.huodong;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONObject;

class GetNowActTask extends BackgroundTask {

	final PromoTaskHost host;
	PhpResponse nowActResponse = new PhpResponse();
	PhpResponse awardResponse = new PhpResponse();
	PhpRequest nowActRequester = new PhpRequest();
	PhpRequest awardRequester = new PhpRequest();
	private final ServiceCallback listener;

	GetNowActTask(PromoTaskHost host, ServiceCallback listener) {
		this.host = host;
		this.listener = listener;
	}

	// 启动连接获取现在的活动id，然后获取对应的活动信息
	@Override
	public void doInBackground() {
		JSONObject jsonObject;
		TreeMap nulltreeMap = new TreeMap();
		nowActRequester.setMode(0);
		// 获取当前的活动id
		nowActRequester.send(nowActResponse, "Act.getNowAct", nulltreeMap, 10000);
		host.onNowActResponse(nowActResponse);
		jsonObject = JsonHelper.getObject(nowActResponse.data, "ret");
		// 获取活动id成功
		if (jsonObject != null) {
			// If "ret" has no actID, the id becomes an empty string and the detail request is
			// still sent with it.
			host.actId = JsonHelper.getString(jsonObject, "actID", "");// 当前活动的id
			TreeMap pout = new TreeMap();
			pout.put("actID", host.actId);
			pout.put("actVer", "2.1");
			awardRequester.setMode(0);
			// 获取活动具体信息
			awardRequester.send(awardResponse, "Act.getAward", pout, 10000);
			host.onActDetailResponse(awardResponse);
		} else {
			// Without a "ret" object the first response is marked -2 and the second request is
			// never sent, so onPostExecute dispatches a response that no request filled.
			nowActResponse.code = -2;
		}
	}

	@Override
	public void onPostExecute() {
		// 把获取活动具体信息的结果回调给listener
		awardResponse.dispatch(listener);
	}

	@Override
	public void onCancelled() {
		if (nowActRequester != null) {
			nowActRequester.abort();
		}
		if (awardRequester != null) {
			awardRequester.abort();
		}
		listener.load("");
	}
}
