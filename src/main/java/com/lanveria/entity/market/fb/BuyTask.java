/*
 * Places a purchase order and then shows its outcome. doInBackground asks PhpApi to create a
 * payment order for goodsId and stores the result code, error text and order pair {cfmID, RET} in
 * fields. onPostExecute reads those fields and opens either the payment popup or an error alert on
 * the manager's activity. Both popup listeners are given this task.
 */
package com.lanveria.entity.market.fb;

import com.lanveria.common.BackgroundTask;
import com.lanveria.common.Logger;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.message.UserInfo;
import com.lanveria.php.PhpApi;
import com.solratro.AlertPopup;
import com.solratro.YuanchuanPayPopupWindow;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

class BuyTask extends BackgroundTask {
	final MarketManagerFb manager;

	private final int goodsId;
	private final String payParam;
	String[] orderInfo = null;
	int resultCode = 0;
	String msg = "對不起，購買失敗.";

	BuyTask(MarketManagerFb marketManagerFb, int i, String alipayAlias) {
		manager = marketManagerFb;
		goodsId = i;
		payParam = alipayAlias;
	}

	@Override
	public void doInBackground() {
		// An id of 0 ends here with orderInfo still null, so onPostExecute shows the default
		// failure text.
		if (goodsId == 0) {
			return;
		}
		TreeMap<String, Object> param = new TreeMap<String, Object>();
		param.put("sitemid", UserInfo
				.getInstance().getSitemid());
		param.put("id", goodsId);
		JSONObject data = PhpApi.createPaymentOrder(
				56, goodsId + "", payParam,param, null);
		if (data != null) {
			resultCode = data.optInt("result", 0);
			// Only result -10 replaces the default message with the server's error text.
			if (resultCode == -10) {
				msg = data.optString("error", "對不起，購買失敗.");
			}
			orderInfo = new String[2];
			// If "data" is missing, getJSONObject throws and orderInfo stays an array of two
			// nulls, which onPostExecute routes to the alert.
			try {
				JSONObject content = data.getJSONObject("data");
				if (content != null) {
					orderInfo[0] = content.optString("cfmID");
					orderInfo[1] = content.optString("RET");
					Logger.d("MarketManagerFb", "order[1] RET:"
							+ orderInfo[1]);
					// A RET that converts to anything but 0 drops the order, so the alert is shown
					// instead of the payment popup.
					if (ScreenUtils.getInt(orderInfo[1]) != 0) {
						orderInfo = null;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onPostExecute() {
		// Neither popup is shown once the activity is finishing.
		if (!manager.activity.isFinishing() && orderInfo != null
				&& orderInfo[0] != null) {
			manager.activity.showPopup(875, new YuanchuanPayPopupWindow(manager.activity, orderInfo[0],
					new YuanchuanPayListener(this)));
		} else {
			if (!manager.activity.isFinishing()) {
				manager.activity.showPopup(390,
						new AlertPopup(manager.activity, msg, new ErrorDialogListener(this)));
			}
		}
	}

	@Override
	public void onCancelled() {
	
		
	}
}
