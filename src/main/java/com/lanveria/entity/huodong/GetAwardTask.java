/*
 * Claims an activity award by sending Act.getAward with the activity id, the claim flag, actVer
 * 2.1 and any cached activity version, using a 10-second timeout. The page then gets the response
 * along with the award index and count, and onPostExecute passes the same response object on to
 * the callback.
 */
package com.lanveria.entity.huodong;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

//领取礼品
class GetAwardTask extends BackgroundTask {
	com.lanveria.php.PhpResponse response=new PhpResponse();
	com.lanveria.php.PhpRequest requester=new PhpRequest();
	final ActivityPage host;
	private final ServiceCallback listener;
	private final String actId;
	String version;
	private final int awardIndex;
	private final int awardCount;

	GetAwardTask(ActivityPage host, String actId, int awardIndex, int awardCount, ServiceCallback listener) {
		// The version is read once, when the task is built, so a version saved later is not seen
		// by this task; an empty string means none is cached.
		version = PrefsCache.getString("huodong_version","");
		this.host = host;
		this.actId = actId;
		this.awardIndex = awardIndex;
		this.awardCount = awardCount;
		this.listener=listener;
	}

	@Override
	public void doInBackground(){
		final String tmet="Act.getAward";
		TreeMap pout = new TreeMap();
		pout.put("actID", this.actId);
		pout.put("isGetAward", 1);
		pout.put("actVer", "2.1");
		// aVersion is added only for a non-empty cached version, so with nothing cached the server
		// gets no version key at all.
		if (!version.equals("")) {
			pout.put("aVersion", version);
		}
		requester.setMode(0);
		requester.send(response, tmet, pout, 10000);
		host.onAwardResponse(response, awardIndex, awardCount);
	
	}

	@Override
	public void onPostExecute() {
		response.dispatch(listener);
	}

	@Override
	public void onCancelled() {
	}
}
