/*
 * Logs in with an outside user id and access token by sending Members.Create from a background
 * thread, and reports to a LoginCallback instead of LoginResultHandler. The flow matches the
 * big-account task with four differences: mbig is empty, no fields entry is sent, the timeout is
 * 15000 instead of 10000, and only the FANTI login method uses handleUserInfo. Verify and error
 * details land in the callback's popupMessage, resultCode, popupItems and pendingAuth fields
 * before onPostExecute dispatches the response.
 */
package com.lanveria.login.androidmarket;

import com.lanveria.common.BackgroundTask;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.login.LoginType;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpApi;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 用TOKEN登录
 */
class TokenLoginTask extends BackgroundTask {
	private final LoginCallback callback;
	final MarketLoginManager manager;
	private final String memberId;
	private final String nickname;
	private final String token;
	private final String verifyCode;
	PhpResponse response = new PhpResponse();
	PhpRequest client = new PhpRequest();

	/**
	 * Taken from preferences when the task is created, and left out of the request when null or
	 * empty.
	 */
	String apnsToken = PrefsCache.getString("gcm_registered_id", "");
	TokenLoginTask(MarketLoginManager lm, String userId, String nickname, String token , String verifyCode, LoginCallback callback) {
		super();
		this.manager = lm;
		this.memberId = userId;
		this.nickname = nickname;
		this.token = token;
		this.verifyCode = verifyCode;
		this.callback = callback;
	}
	@Override
	public void doInBackground() {
		TreeMap<String, Object> arg = new TreeMap<String, Object>();
		final MessageCenter messageCenter = MessageCenter.getInstance();
		messageCenter.setSitemid(memberId);
        
		arg.put("sitemid", memberId); // sitemid
		arg.put("mbig", ""); // mbig
		arg.put("mnick", nickname); // mnick
		arg.put("token", token);
		arg.put("protocol", 1); // protocol默认值，当前协议版本为1
		arg.put("appid", LoginAndroidMarketActivity.loginMode); // appid
		arg.put("appkey", LoginAndroidMarketActivity.appKey); // appkey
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
                15000, true, true);  
		
		if (response.code == 0) {
			JSONObject json = JsonHelper.getObject(response.data, "ret");
			if (json != null) {

				int errorCode = JsonHelper.getInt(json, "errorCode",
                        0);

				// The verifyImage URL goes into popupMessage and validConf into popupItems. The
				// early return with code 1 or -3 keeps PhpApi from handling these replies.
				if (errorCode == 2001
						|| errorCode == 2002) {
					response.code = 1;
					callback.popupMessage = JsonHelper.getString(json,
                            "verifyImage", "");
					callback.resultCode = errorCode;
					callback.popupItems = JsonHelper.getArray(json, "validConf");
					return;
				} else if (errorCode == 2000) {
					response.code = 1;
					response.message = JsonHelper.getString(json, "dec", "");
					callback.resultCode = errorCode;
					return;
				} else if (errorCode == -2) {
					response.code = -3;
					callback.resultCode = errorCode;
					callback.pendingAuth = JsonHelper.getString(json, "dec", "");
					return;
				}


			}
			
			// A reply without ret, or with an unlisted errorCode including the default 0, reaches
			// this check. A false result from the chosen helper sets the code to -2.
			if (LanveriaApp.getLoginMethod() == LoginType.FANTI) {
				if (!PhpApi.handleUserInfo(response)) {
					response.code = -2;
				}
			} else {
				if (!PhpApi.handleRetInfo(response)) {
					response.code = -2;
				}
			}
		}
	}
	

	@Override
	public void onPostExecute() {
		response.dispatch(callback);
	}

	@Override
	public void onCancelled() {
		if (client != null) {
			client.abort();
		}
		// Cancelling aborts the request client and reports through load with an empty message.
		callback.load("");
	}

}
