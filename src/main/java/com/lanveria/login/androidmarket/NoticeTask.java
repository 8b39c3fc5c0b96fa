/*
 * Background fetch of the login-screen notice. doInBackground sends Members.getNoticeForPhone with
 * no parameters and a limit of 10000. On code 0, onPostExecute takes the first entry of
 * ret.noticeList and posts it to the activity's handler as what 0, where showNotice displays it.
 * Cancelling aborts the request and reports load("") to the callback.
 */
package com.lanveria.login.androidmarket;

import android.os.Message;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NoticeTask extends BackgroundTask {

	private final LoginAndroidMarketActivity activity;
	private final ServiceCallback loginCallback;

	final MarketLoginManager loginController;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();

	NoticeTask(MarketLoginManager controller, LoginAndroidMarketActivity act, ServiceCallback callback) {
		loginController = controller;
		activity = act;
		loginCallback = callback;
	}

	/** 等待执行 */
	@Override
	public void doInBackground() {
		TreeMap<String, String> params = new TreeMap<String, String>();
		request.setMode(0);
		request.send(response, "Members.getNoticeForPhone", params, 10000,true,true);
	}

	/** 工作线程完成后回调主线程 */
	@Override
	public void onPostExecute() {
		// Any other code, an empty list or a missing key (caught below) shows no notice.
		if (0 == response.code) {
			try {
				JSONObject joUp = new JSONObject(response.json);
				if (null != joUp) {
					JSONObject joRet = joUp.getJSONObject("ret");
					if (null != joRet && !"".equals(joRet)) {
						JSONArray noticeArray = joRet.getJSONArray("noticeList");
						if (noticeArray != null && noticeArray.length() > 0) {
							JSONObject jsonObj = new JSONObject(noticeArray.get(0).toString());
							Message msg = new Message();
							msg.obj = jsonObj;
							msg.what = 0;
							activity.handler.sendMessage(msg);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/** 取消任务执行,如网络请求放弃等操作 */
	@Override
	public void onCancelled() {
		if (request != null) {
			request.abort();
		}
		// With LoginCallback, load re-enables the Kakao button.
		loginCallback.load("");
	}
}
