/*
 * Background call to Members.setMoney that fills a TaskRewardCallback and hands it the response.
 * doInBackground sends fixed stype, sflag and sext fields plus an optional verifyCode. It then
 * sorts the reply into one of four outcomes: a verification request, a server message, a plain
 * failure, or a success that stores the new balance. onPostExecute dispatches the response to the
 * callback.
 */
package com.dorraro;

import com.lanveria.common.AppStartup;
import com.lanveria.common.BackgroundTask;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;
import com.solratro.TaskRewardCallback;

import java.util.TreeMap;

import org.json.JSONObject;

class SetMoneyTask extends BackgroundTask
{
	final RoomShopManager shopManager;
	private final String verifyCode;
	private final TaskRewardCallback callback;
	PhpResponse request = new PhpResponse();
	
	SetMoneyTask(RoomShopManager shopManager, String verifyCode, TaskRewardCallback callback)
	{
		this.shopManager = shopManager;
		this.verifyCode = verifyCode;
		this.callback    = callback;
	}

	@Override
	public void doInBackground()
	{	
		TreeMap<String, Object> infosMap = new TreeMap<String, Object>();
		infosMap.put("stype", 0);
		infosMap.put("sflag", 0);
		infosMap.put("sext", "");
		// verifyCode is sent only when it is non-null and non-empty.
		if(verifyCode != null && !"".equals(verifyCode)){
			infosMap.put("verifyCode", verifyCode);
		}

		PhpRequest phpRequest = new PhpRequest();
		phpRequest.setRetryCount(0);
		phpRequest.send(request,"Members.setMoney", infosMap, 15000);		
		if(0==request.code) {
			JSONObject ret = JsonHelper.getObject(request.data, "ret");
			if(null!=ret) {
				int errorCode = JsonHelper.getInt(ret, "errorCode", 0);
				// 需要验证码
				if(errorCode == 2001 || errorCode == 2002) {
					// Code 1 marks the response as not successful; the callback receives the
					// verify image, errorCode and validConf array to act on.
					request.code = 1;
					callback.taskTitle = JsonHelper.getString(ret, "verifyImage", "");
		            callback.errorCode = errorCode;
					callback.taskArray = JsonHelper.getArray(ret, "validConf");		
					return;
				} else if(errorCode == 2000){
					// errorCode 2000 passes the server's dec text on as the response message.
					request.code = 1;
					request.message = JsonHelper.getString(ret, "dec", "");
					callback.errorCode = errorCode;
				    return;
				}
			}
			// Reached when ret is missing or when errorCode is any value other than 2000, 2001 or
			// 2002.
			if(null==ret) {
			    request.setError(AppStartup.getTag()+" null ret");
			} else if(1!=JsonHelper.getInt(ret,"result",0)) {
				// A result other than 1 fails without an error text.
				request.code=1;
			} else {
				// mmoney缺失时返回哨兵值
				long money = JsonHelper.getLong(ret,"mmoney",Long.MAX_VALUE-5);
				// E.g. a reply with result 1 but no mmoney field ends here as an error and stores
				// nothing.
				if(Long.MAX_VALUE-5 == money) {
				    request.setError(AppStartup.getTag()+" null money");
				} else {
					// Reached only when result is 1 and mmoney is present. Mode 0 is set before
					// the balance and the amount won are stored.
					callback.mode = 0;
					MessageCenter.getInstance().setMmoney(money);
					long gold = JsonHelper.getLong(ret, "money", 0L);
					// money is the amount won, which the reward toast shows; a zero or missing
					// money field leaves the shown amount unchanged.
					if(gold>0)
						MessageCenter.getInstance().setEveryDayAcca((int)gold);
				}
			}
		}
	}

	@Override
	public void onPostExecute()
	{
		// Runs after doInBackground, so the callback fields set there are in place before
		// dispatch.
		request.dispatch(callback);
	}

	@Override
	public void onCancelled()
	{
	}

}
