/*
 * Performs the guest one-key login on a background thread. It sends Members.oneKeyLogin with the
 * device id as sitemid and an empty mbig, then maps the reply the same way the big-account task
 * does. Verify-code and error details go into the LoginResultHandler fields. Other replies are
 * checked by a PhpApi helper chosen from the current login method, and onPostExecute dispatches
 * the resulting response to the handler.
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

class OneKeyLoginTask extends BackgroundTask {
	private final LoginResultHandler loginHandler;
	final MarketLoginManager manager;
	OneKeyLoginTask(MarketLoginManager lm, 
			String imei, 
			String nickName, 
			String verifyCode,
			LoginResultHandler loginHandler) {
		super();
		this.manager = lm;
		this.memberId = imei;
		this.nickname = nickName;
		this.verifyCode = verifyCode;
		this.loginHandler = loginHandler;
	}

	/**
	 * Field initializers run before the constructor body even though they appear after it, so
	 * response, client and apnsToken exist before any method runs. apnsToken is read only at
	 * construction.
	 */
	PhpResponse response = new PhpResponse();
	PhpRequest client = new PhpRequest();
	private final String memberId;
	private final String nickname;
	private final String verifyCode;
	String apnsToken = PrefsCache.getString("gcm_registered_id", "");
	
	@Override
	public void doInBackground() {
		TreeMap<String, Object> arg = new TreeMap<String, Object>();
		final MessageCenter messageCenter = MessageCenter.getInstance();
		messageCenter.setSitemid(memberId);

		arg.put("sitemid", memberId); // sitemid
		// Unlike the big-account request, this map has no token entry.
		arg.put("mbig", ""); // mbig
		arg.put("mnick", nickname); // mnick
		arg.put("protocol", 1); // protocol默认值，当前协议版本为1
		arg.put("fields", 67108863); // fields
		arg.put("appid", LoginAndroidMarketActivity.loginMode); // appid
		arg.put("appkey", LoginAndroidMarketActivity.appKey); // appkey
		if (verifyCode != null && !"".equals(verifyCode))
			arg.put("verifyCode", verifyCode);
		if (apnsToken != null && !"".equals(apnsToken))
			arg.put("APNSToken", apnsToken);
		boolean gcmSetting = PrefsCache
				.getBoolean("autotuisong", Boolean.valueOf(true));
		if (gcmSetting) {
			arg.put("ANPSetting", "4");
		} else {
			arg.put("ANPSetting", "0");
		}
		client.setMode(0);
		client.send(response, "Members.oneKeyLogin", arg,
                10000, true, true);
		if (response.code == 0) {
			JSONObject json = JsonHelper.getObject(response.data, "ret");
			if (json != null) {

				int errorCode = JsonHelper.getInt(json, "errorCode",
                        0);
				// 2001/2002 and 2000 set code 1, and -2 sets code -3. Each returns before PhpApi
				// sees the reply, and 2000 also copies dec into the response message.
				if (errorCode == 2001
						|| errorCode == 2002) {
					response.code = 1;
					loginHandler.verifyImageUrl = JsonHelper.getString(json,
                            "verifyImage", "");
					loginHandler.errorCode = errorCode;
					loginHandler.validConfList = JsonHelper
							.getArray(json, "validConf");
					return;
				// toast 提示 时间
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
			// The four listed login types parse the reply with handleUserInfo and all others with
			// handleRetInfo; a false result from either turns the code into -2.
			if (LanveriaApp.getLoginMethod() == LoginType.FANTI
					|| LanveriaApp.getLoginMethod() == LoginType.FB_TL 
					|| LanveriaApp.getLoginMethod() == LoginType.FB_EN 
					|| LanveriaApp.getLoginMethod() == LoginType.FB_ID)  {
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
		response.dispatch(loginHandler);
	}

	@Override
	public void onCancelled() {
		// Aborts the client used by doInBackground, then reports through load, which re-enables
		// the button.
		if (client != null) {
			client.abort();
		}
		loginHandler.load("");
	}
}
