/*
 * Background task that posts a win-and-lose limit to Tables.winAndLoseLimit and logs an error only
 * when the server's result is not 1; nothing is reported back to the UI.
 */
package com.dorraro;

import java.util.TreeMap;

import org.json.JSONObject;

import com.lanveria.common.BackgroundTask;
import com.lanveria.common.Logger;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

class WinLimitUploadTask extends BackgroundTask
{
	final RoomActivity activity;
	private final Long winLimit;
	
	WinLimitUploadTask(RoomActivity activity, Long winLimit)
	{
		this.activity = activity;
		this.winLimit = winLimit;
	}

	@Override
	public void doInBackground()
	{
		PhpResponse response = new PhpResponse();
		TreeMap<String, Object> infosMap = new TreeMap<String, Object>();
		// The limit is sent as given, and the TreeMap keeps the parameters in key order.
		infosMap.put("value", winLimit); // 输赢限额
		PhpRequest phpRequest = new PhpRequest();
		phpRequest.setRetryCount(0);
		phpRequest.send(response,"Tables.winAndLoseLimit", infosMap, 15000);
		if (response.code == 0)
		{
			JSONObject ret = JsonHelper.getObject(response.data, "ret");
			// A failed request or a missing ret is ignored without logging.
			if (ret != null)
			{
				if(1 != JsonHelper.getInt(ret, "result", 0)){
					Logger.error(activity, "上传输赢数失败");
				}
			}
		}
	}

	/**
	 * Nothing happens after completion, so the caller gets no feedback on the result.
	 */
	@Override
	public void onPostExecute()
	{
		
	}

	@Override
	public void onCancelled()
	{
		
	}
}
