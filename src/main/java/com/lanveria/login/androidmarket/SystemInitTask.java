/*
 * Loads system initialisation data for the login flow. doInBackground sends System.loadInit with
 * no parameters and a limit of 20000; on code 0, MarketLoginManager parses the response and
 * fetches user fields. PhpApi.fetchConfig runs whatever the code. onPostExecute then hands the
 * same response to the callback through dispatch.
 */
package com.lanveria.login.androidmarket;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpApi;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

/***
 * 系统初始化
 */
class SystemInitTask extends BackgroundTask {
	
	private final ServiceCallback loginCallback;
	
	final MarketLoginManager loginController;
	
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();
	PhpRequest spareRequest = new PhpRequest();

	/** 棋牌大厅初始化 */
	SystemInitTask(MarketLoginManager controller, ServiceCallback callback) {
		loginController = controller;
		loginCallback = callback;
	}

	/** 等待执行 */
	@Override
	public void doInBackground() {

		TreeMap<String, String> params = new TreeMap<String, String>();

		request.setMode(0);
		request.send(response, "System.loadInit", params, 20000);

		if (0 == response.code) {
			// 处理系统初始化参数加载
			loginController.parseLoginResponse(response);
			loginController.fetchUserFields();
		}
		PhpApi.fetchConfig();
	}

	/** 工作线程完成后回调主线程 */
	@Override
	public void onPostExecute() {
		response.dispatch(loginCallback);
	}

	/** 取消任务执行,如网络请求放弃等操作 */
	@Override
	public void onCancelled() {
		// Both requests are aborted, then the callback gets load(""), which LoginCallback turns
		// into re-enabling the Kakao button.
		if (request != null) {
			request.abort();
		}
		if (spareRequest != null) {
			spareRequest.abort();
		}
		// 通知主线程我们已经取消了任务
		loginCallback.load("");
	}
}
