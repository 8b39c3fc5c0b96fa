/*
 * Refreshes the current user's fields in the background by requesting Misc.getUserField for the
 * mid. When ret.result is "1", it copies baby face, vip, money, new-year face, unused tools and
 * vip time into UserInfo. onPostExecute does nothing, so starting this task gives no completion
 * signal.
 */
package com.lanveria.entity.market.fb;

import com.lanveria.common.BackgroundTask;
import com.lanveria.common.Logger;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.message.UserInfo;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

class UserFieldTask extends BackgroundTask {
	final MarketManagerFb manager;
	PhpResponse fieldResponse = new PhpResponse();

	UserFieldTask(MarketManagerFb marketManagerFb) {
		manager = marketManagerFb;
	}

	@Override
	public void doInBackground() {
		TreeMap<String, Object> param = new TreeMap<String, Object>();
		param.put("uid", UserInfo.getInstance().getMid());
		// 要获取的用户字段
		param.put("fields", 4298756);

		PhpRequest request = new PhpRequest();
		request.setMode(0);
		request.send(fieldResponse, "Misc.getUserField",
				param, 10000);
		if (fieldResponse.code == 0) {
			try {
				JSONObject n = fieldResponse.data.getJSONObject("ret");

				String status = JsonHelper.getString(n, "result", "0");
				// A result other than "1", including a missing one (default "0"), leaves UserInfo
				// unchanged.
				if (!status.equals("1")) {
					return;
				}

				// babyFace, mvip and mmoney are required; if one is absent the JSONException skips
				// every later field, while fields set before it stay written.
				String babyFace = n.getString("babyFace");

				UserInfo.getInstance().setBabyFace(
						ScreenUtils.getInt(babyFace));
				
				String mvip = n.getString("mvip");
				
				UserInfo.getInstance().setVip(
						ScreenUtils.getInt(mvip));

				Long moneyNum = ScreenUtils.getLong(n
						.getString("mmoney"));
				// A zero money value is not written, so the stored balance is kept.
				if (moneyNum != 0) {
					UserInfo.getInstance().setMoney(
							moneyNum);
				}

				// newYearFace and toolUnused are optional and fall back to "0" and "" without
				// throwing.
				String newYearFace = JsonHelper.getString(n, "newYearFace",
						"0");
				UserInfo.getInstance().setNewYearFace(
						ScreenUtils.getInt(newYearFace));
				
				String toolUnused = JsonHelper.getString(n, "toolUnused",
						"");
				UserInfo.getInstance().setUnusedTools(
							toolUnused);
				
				UserInfo.getInstance().setToolUpdateFlag(UserInfo.getInstance().getToolUpdateFlag());
				
				
				long mviptime = JsonHelper.getLong(n, "mviptime", 0L);
				UserInfo.getInstance().setVipTime(mviptime);
			} catch (JSONException e1) {
				Logger.error("LogManager", e1);
			}
		}
		// Logged whatever the request result.
		Logger.d("DEBUG", fieldResponse.json.toString());

	}

	@Override
	public void onPostExecute() {
		
		
	}

	@Override
	public void onCancelled() {
		
	}
}
