/*
 * Runs a big-account login request in the background and turns the server's reply into a response
 * code plus fields on the shared LoginResultHandler. doInBackground builds the parameter map and
 * sends Members.Create synchronously on one PhpRequest. Specific ret.errorCode values are copied
 * to the handler and end the call early; otherwise PhpApi.handleRetInfo decides success.
 * onPostExecute hands the filled response to the handler, and onCancelled aborts the same client
 * and reports through load.
 */
package com.lanveria.login.androidmarket;

import com.lanveria.common.BackgroundTask;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpApi;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONObject;

class BigAccountLoginTask extends BackgroundTask {
	final MarketLoginManager manager;
	private final String memberId;
	private final String bigAccount;
	private final String token;
	private final String nickname;
	private final String verifyCode;
	private final LoginResultHandler loginHandler;
	/**
	 * Read once when the task is constructed, so a registration id stored after that point is not
	 * sent by this task.
	 */
	String apnsToken = PrefsCache.getString("gcm_registered_id", "");
	PhpResponse response = new PhpResponse();
	PhpRequest client = new PhpRequest();
	BigAccountLoginTask(MarketLoginManager lm, String memberId, String bigAccount,
            String token , String nickname, String verifyCode, LoginResultHandler loginHandler) {
		super();
		this.manager = lm;
		this.memberId = memberId;
		this.bigAccount = bigAccount;
		this.token = token;
		this.nickname = nickname;
		this.verifyCode = verifyCode;
		this.loginHandler = loginHandler;
	}
	@Override
	public void doInBackground() {
		TreeMap<String, Object> arg = new TreeMap<String, Object>();
		final MessageCenter messageCenter = MessageCenter.getInstance();
		messageCenter.setSitemid(memberId);
		
		arg.put("sitemid", memberId); // sitemid
		arg.put("mbig", bigAccount); // mbig
		arg.put("token", token);
		arg.put("mnick", nickname); // mnick
		arg.put("protocol", 1); // protocol默认值，当前协议版本为1
		arg.put("fields", 67108863); // fields
		arg.put("appid", LoginAndroidMarketActivity.loginMode); // appid
		arg.put("appkey", LoginAndroidMarketActivity.appKey); // appkey
		// A null or empty verify code or push token is left out of the map instead of being sent
		// as an empty value.
		if (verifyCode != null && !"".equals(verifyCode))
			arg.put("verifyCode", verifyCode);
		if (apnsToken != null && !"".equals(apnsToken))
			arg.put("APNSToken", apnsToken);
		if (PrefsCache.getBoolean("autotuisong", Boolean.valueOf(true))){
			arg.put("ANPSetting", "4");
		} else {
			arg.put("ANPSetting", "0");
		}
		client.setMode(0);
		client.send(response, "Members.Create", arg,
                10000, true, true);
		
		// errorCode defaults to 0 when absent, so such a reply skips every branch below and goes
		// to handleRetInfo. LoginResultHandler.onFailure reads 2001/2002 to show or update the
		// verify popup, and its save splits the -2 text on spaces.
		if (response.code == 0) {
			JSONObject json = JsonHelper.getObject(response.data, "ret");
			if (json != null) {

				int errorCode = JsonHelper.getInt(json, "errorCode",
                        0);

				if (errorCode == 2001
						|| errorCode == 2002) {
					response.code = 1;
					loginHandler.verifyImageUrl = JsonHelper.getString(json,
                            "verifyImage", "");
					loginHandler.errorCode = errorCode;
					loginHandler.validConfList = JsonHelper
							.getArray(json, "validConf");
					return;
				} else if (errorCode == 2000) {
					response.code = 1;
					response.message = JsonHelper.getString(json, "dec", "");
					loginHandler.errorCode = errorCode;
					return;
				} else if (errorCode == -2) {
					response.code = -3;
					loginHandler.errorCode = errorCode;
					loginHandler.resultInfo = JsonHelper.getString(json, "dec", "");
					return;
				}


			}
			if(!PhpApi.handleRetInfo(response)) {
				response.code = -2;
			}
		}
	}
	
	@Override
	public void onPostExecute() {
		response.dispatch(loginHandler);
	}

	@Override
	public void onCancelled() {
		if (client != null) {
			client.abort();
		}
		// On cancel the handler re-enables the login button and, if a verify popup exists, puts it
		// back into its retry state.
		loginHandler.load("");
	}
	
}
