/*
 * Fetches the player's current chip balance for the shop popup. doInBackground calls
 * Misc.getUserField with the user id and stores a non-zero mmoney in MessageCenter. onPostExecute
 * then shows whatever balance MessageCenter holds in the popup's chipsText.
 */
package com.solratro;

import java.util.TreeMap;

import org.json.JSONObject;

import com.lanveria.common.BackgroundTask;
import com.lanveria.common.utils.FormatUtils;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

class UserMoneyRefreshTask extends BackgroundTask {
	final MarketPopupWindow shopPopup;
	PhpResponse phpRequest = new PhpResponse();

	UserMoneyRefreshTask(MarketPopupWindow popup) {
		this.shopPopup = popup;
	}

	@Override
	public void doInBackground() {
		TreeMap map = new TreeMap();
		map.put("uid", MessageCenter.getInstance().getMid());
		map.put("fields", 4);
		PhpRequest request = new PhpRequest();
		request.setMode(0);
		request.send(phpRequest, "Misc.getUserField", map, 10000);
		// Nothing is updated unless the response code is 0 and ret.result is "1"; a missing result
		// defaults to "0" and so counts as failure.
		if (phpRequest.code == 0) {
			JSONObject ret = JsonHelper.getObject(phpRequest.data, "ret");
			if (ret != null && JsonHelper.getString(ret, "result", "0").equals("1")) {
				String moneyText = JsonHelper.getString(ret, "mmoney", "");
				if (moneyText != null) {
					Long money = ScreenUtils.getLong(moneyText);
					// A parsed value of 0 is ignored, which leaves the previous balance in place
					// for onPostExecute to show.
					if (money != 0) {
						MessageCenter messageCenter = MessageCenter.getInstance();
						messageCenter.setMmoney(money);
					}
				}
			}
		}
	}

	@Override
	public void onPostExecute() {
		this.shopPopup.chipsText.setText(FormatUtils.getMoneyFormat().format(MessageCenter.getInstance().getMmoney()));
	}

	@Override
	public void onCancelled() {

	}
}
