/*
 * Fetches the wealth ranking through Members.getNewRank (type 2, the current sid and the user's
 * mid) and parses it into the owner's friendList. The response then goes to the callback while the
 * activity is alive. Cancelling aborts the request and calls load("").
 */
package com.lanveria.entity.interact;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.Logger;
import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class WealthRankTask extends BackgroundTask {
	final InteractData owner;
	private final ServiceCallback callback;
	PhpResponse response;
	PhpRequest request;
	
	WealthRankTask(InteractData owner,ServiceCallback callback){
		response = new PhpResponse();
		request = new PhpRequest();
		this.owner = owner;
		this.callback = callback;
	}
	@Override
	public void doInBackground() {
		TreeMap treemap = new TreeMap();
		treemap.put("sid", PHPCMDConstants.CURRENT_SID);
		treemap.put("type", Integer.valueOf(2));
		treemap.put("mid", MessageCenter.getInstance().getMid());
		request.setRetryCount(0);
		// One attempt only, with a 15000 ms timeout. Parsing happens in doInBackground, so
		// friendList has already been refilled when onPostExecute dispatches.
		request.send(response, "Members.getNewRank", treemap, 15000);
		if (response.code == 0) {
			owner.parseFriendList(response);
		}
	}

	@Override
	public void onPostExecute() {
		Logger.d("Friend", "财富排行拉取成功");
		// 界面销毁时不去处理
		if (owner.activity == null || owner.activity.isFinishing()) {
			return;
		}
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
