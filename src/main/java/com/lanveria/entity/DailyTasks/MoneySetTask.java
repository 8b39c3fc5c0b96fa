/*
 * Requests the daily money through "Members.setMoney" and checks the reply for verification errors
 * before the manager applies it. The result then reaches the RewardCallback through dispatch.
 */
package com.lanveria.entity.DailyTasks;

import com.lanveria.common.BackgroundTask;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONObject;

class MoneySetTask extends BackgroundTask
{
	MoneySetTask(DailyTaskManager dailytaskmanager,
			String verifyCode,
			RewardCallback rewardcallback)
	{
		super();
		request = new PhpResponse();
		manager = dailytaskmanager;
		this.verifyCode = verifyCode;
		callback = rewardcallback;
	}

	@Override
  public void doInBackground()
	{
		TreeMap treemap = new TreeMap();
		treemap.put("stype", Integer.valueOf(0));
		treemap.put("sflag", Integer.valueOf(0));
		treemap.put("sext", "");
		// A null or empty code adds no parameter. A retry from VerifyCallback carries the code the
		// user typed.
		if (verifyCode != null && !"".equals(verifyCode))
		{
			treemap.put("verifyCode", verifyCode);
		}
		PhpRequest phpRequest = new PhpRequest();
		phpRequest.setMode(0);
		phpRequest.send(request, "Members.setMoney", treemap, 0x3a98);
		if (request.code == 0)
		{
			JSONObject obj = JsonHelper.getObject(request.data, "ret");
			if (obj != null)
			{
				int errno = JsonHelper.getInt(obj, "errorCode", 0);
				// 2001 and 2002 ask for a verification code
				if (errno == 2001 || errno == 2002)
				{
					// Setting code 1 and returning skips applyMoneyResponse. The image, error code
					// and validConf stored here are what RewardCallback.onFailure reads to open or
					// refresh the verify popup.
					request.code = 1;
					callback.verifyImage = JsonHelper.getString(obj,
							"verifyImage", "");
					callback.errorCode = errno;
					callback.validConf = JsonHelper.getArray(obj, "validConf");
					return;
				} else if (errno == 2000)
				{
					// For 2000 the server's "dec" text becomes the response message, and onFailure
					// shows its msg argument in a banner for this code.
					request.code = 1;
					request.message = JsonHelper.getString(obj, "dec", "");
					callback.errorCode = errno;
					return;
				}
			}
			// Also reached when "ret" is missing, and applyMoneyResponse then reports that as an
			// error.
			manager.applyMoneyResponse(request);
		}
	}

	@Override
  public void onCancelled()
	{}

	@Override
  public void onPostExecute()
	{
		request.dispatch(callback);
	}

	final DailyTaskManager manager;
	PhpResponse request;
	private final String verifyCode;
	private final RewardCallback callback;
}
