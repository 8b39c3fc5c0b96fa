/*
 * Drives the market screen for one activity. Each public entry method starts a background task
 * through SyncTaskLauncher, and those tasks call back into the parse methods here. The parse
 * methods fill the shared props and records lists, update the UserInfo singleton, and set flag,
 * ddCard and desc. They report failure by rewriting response.code, using -3 when the request
 * failed and -2 when the payload is unusable, and the tasks later dispatch that code to the
 * callback. hasActivity decides whether results are still delivered.
 */
package com.lanveria.entity.market.fb;

import android.app.Activity;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppConfig;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.login.LoginType;
import com.lanveria.message.UserInfo;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpApi;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;
import com.lanveria.php.pojo.PayInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketManagerFb {
	private List<Map<String, Object>> props = new ArrayList<Map<String, Object>>();// 持有的道具
	private List<Map<String, Object>> records = new ArrayList<Map<String, Object>>();// 购买记录
	/**
	 * Package-private so the tasks can show popups on it and pass it to fetchUserField.
	 */
	LanveriaActivity activity;
	private PayInfo payInfo;
	/**
	 * Set by parseFlags from ret.flag; a value of 1 also raises the held count for ddCard.
	 */
	public int flag = 0;
	public String desc;// 返回的信息
	public int ddCard = 0;

	public MarketManagerFb(LanveriaActivity activity) {
		this.activity = activity;
	}

	public LanveriaActivity getActivity() {
		return activity;
	}

	public void showPropDialog(Activity act,final ServiceCallback popupCallback) {
		SyncTaskLauncher.start(activity, "", true, new InitLoadTask(this,popupCallback));
	}

	public void payOrder(final ServiceCallback popupCallback,final String cardid) {
		SyncTaskLauncher.start(activity, "", false, new ImageDownloadTask(this,cardid,popupCallback));
	}

	public void loadPropInfo(final int id,final ServiceCallback popupCallback){
		SyncTaskLauncher.start(activity, activity.getString(R.string.market_geting_data), true, new BuyCardTask(this,id,popupCallback));
	}

	public void submitPurchase(final int id,final ServiceCallback popupCallback,final int cardnum){
		SyncTaskLauncher.start(activity, activity.getString(R.string.market_geting_data), true, new BuyCardMultiTask(this,id,cardnum,popupCallback));
	}

	/**
	 * 请求订单，返回 {ORDER, RET}；失败时返回 null
	 */
	public String[] requestOrder(PhpRequest request, String id) {
		// Returns a two-element {ORDER, RET} array only when RET converts to 0; a null parse
		// result or a non-zero RET both give null, so callers test only for null.
		String[] order = null;
		TreeMap<String, Object> map = new TreeMap<String, Object>();
		map.put("sitemid", UserInfo.getInstance().getSitemid());
		map.put("id", id);
		JSONObject result = JsonHelper.parse(PhpApi.createSimpleOrder(map, id));
		if (result != null) {
			order = new String[] { result.optString("ORDER"), result.optString("RET") };
			Logger.d("MarketManagerFb", "order[1] RET:" + order[1]);
			if (ScreenUtils.getInt(order[1]) != 0) {
				order = null;
			}
		}
		return order;
	}

	/**
	 * 解析使用道具后的返回结果
	 * 
	 * @param response
	 */
	final void parseUseResult(PhpResponse response) {

		// A null response is left as it is and counts as success.
		if (response != null) {
			if (response.code != 0) {
				Logger.error(this, "code:" + response.code + "  josn:"
						+ response.json);
				// The original code is logged and then overwritten, so the callback only ever sees
				// -3 for a failed request.
				response.code = -3;
				return;
			} else {
				JSONObject result = JsonHelper.getObject(response.data, "ret");
				if (null == result) {
					response.code = -2;
					return;
				} else {
					int status = JsonHelper.getInt(result, "result", 0);
					long mmoney = JsonHelper.getLong(result, "mmoney", 0L);
					// Money is written only for status 1 with a non-zero mmoney, so a missing
					// field never resets the balance to 0.
					if (status == 1) {
						if (mmoney != 0) {
							UserInfo.getInstance().setMoney(
									mmoney);
						}
					}
					// The "###" default marks a missing desc; any desc ending in "###" sets -2,
					// while desc keeps that value.
					desc = JsonHelper.getString(result, "desc", "###");
					Logger.d(this, "解析*购买* 后使用道具vip的返回信息 result   desc:----------------->"
							+ desc);
					if (desc.endsWith("###")) {
						response.code = -2;
						return;
					}

				}
			}
		}
	}

	/**
	 * 使用道具
	 * 
	 * @param popupCallback
	 * @param i
	 */
	public void useProp(final ServiceCallback popupCallback, final int i) {
		// For prop 33, a balance above AppConfig.rewardBase shows a banner and starts no task; for
		// example, rewardBase + 1 is refused.
		if (i == 33) {
			if (UserInfo.getInstance().getMmoney() > AppConfig.rewardBase) {
				LanveriaApp.getInstance().showBanner(
						LanveriaApp.getInstance().getString(
								R.string.relieve_money));
				return;
			}
		}
		SyncTaskLauncher.start(activity, null, false, new UsePropTask(this,i,
				popupCallback));
	}

	/**
	 * 用返回的用户数据更新用户信息
	 * 
	 * @param response
	 */
	final void updateUserInfo(final PhpResponse response) {
		// response must not be null, because response.data is read directly. The user is updated
		// only when ret, ret.aUser and aUser.mvars are all present; any missing level sets -2.
		JSONObject result = JsonHelper.getObject(response.data, "ret");
		if (null != result) {
			JSONObject aUser = JsonHelper.getObject(result, "aUser");
			if (aUser != null) {
				JSONObject mvars = JsonHelper.getObject(aUser, "mvars");
				if (mvars != null) {
					UserInfo.getInstance().updateUser(aUser);
				} else {
					response.code = -2;
				}
			} else {
				response.code = -2;
			}
		} else {
			response.code = -2;
		}

	}

	/**
	 * Returns true whenever a "ret" object exists, whatever flag holds; it returns false only for
	 * a null response or a missing ret.
	 */
	final boolean parseFlags(PhpResponse response) {
		if (response != null) {
			JSONObject result = JsonHelper.getObject(response.data, "ret");
			if (result != null) {
				flag = JsonHelper.getInt(result, "flag", 0);
				ddCard = JsonHelper.getInt(result, "ddcard", 0);
				if (flag == 1) {
					// bought: the cards held go up (the table offers them from these counts)
					Map<String, Integer> counts = com.lanveria.message.MessageCenter.getInstance().getPropCounts();
					Integer held = counts.get(String.valueOf(ddCard));
					// A card missing from the map counts as 0, and num defaults to 1; for example,
					// 2 held plus no num gives 3.
					counts.put(String.valueOf(ddCard), (held == null ? 0 : held) + JsonHelper.getInt(result, "num", 1));
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * 重新加载道具列表
	 */
	public void reloadProps(
			final ServiceCallback popupCallback) {

		// The list must be cleared here because parseUnusedProps and parseUsedProps only append to
		// it.
		props.clear();
		SyncTaskLauncher.start(activity, activity.getString(R.string.market_geting_data),
				false, new PropListTask(this,popupCallback));
	}

	/**
	 * 解析购买记录数据
	 */
	public void parseRecords(PhpResponse response) {
		// Cleared before any check, so a null or failed response leaves records empty instead of
		// stale.
		records.clear();
		if (response != null) {
			if (response.code != 0) {
				response.code = -3;
				return;
			} else {
				try {

					JSONObject json = new JSONObject(response.json);
					Logger.d(this, "解析用户的购买记录返回信息 result  ---------------->"
							+ json.getString("ret"));
					JSONObject result = json.getJSONObject("ret");
					String status = result.getString("result");
					Logger.d(this,
							"解析用户的购买记录返回信息   result----------------------->"
									+ json.getString("ret"));
					// Results -1 and -2 are only logged; records stays empty and response.code
					// stays 0.
					if (status.equals("-1")) {
						Logger.d(this,
								"解析用户的购买记录返回信息 验证错误  -->result" + status);
					} else if (status.equals("-2")) {
						Logger.d(this,
								"解析用户的购买记录返回信息 参数错误  -->result" + status);
					} else if (status.equals("1")) {
						JSONArray list = result.getJSONArray("list");
						for (int i = 0; i < list.length(); i++) {
							// Each entry is a JSON array read by position, and indexes 0 to 5 must
							// exist or a JSONException ends parsing.
							JSONArray _list = list.getJSONArray(i);

							Map<String, Object> item = new HashMap<String, Object>();
							item.put("productId", _list.getString(0));
							item.put("productName", _list.getString(1));
							item.put("productNumj", _list.getString(2));
							item.put("productTj", _list.getString(3));
							// Index 6 overrides index 4 when present and not "0"; for example,
							// [.., "100", .., "80"] at 4 and 6 gives productBj "80".
							if (_list.length() >= 7
									&& _list.getString(6) != null
									&& !_list.getString(6).equals("0")) {
								item.put("productBj", _list.getString(6));
							} else {
								item.put("productBj", _list.getString(4));
							}
							// pmode is added only for FANTI login, taking index 7 when the entry
							// has more than 7 elements and "1" otherwise.
							if (LanveriaApp.getLoginMethod() == LoginType.FANTI) {
								if (_list.length() > 7
										&& _list.getString(7) != null) {
									item.put("pmode", _list.getString(7));
								} else {
									item.put("pmode", "1");
								}
							}

							item.put("productIcon", _list.getString(5));
							records.add(item);
						}
					}
				} catch (JSONException e) {
					// Entries added before the bad one remain in records while the code becomes
					// -2.
					Logger.error(this, e);
					response.code = -2;
					return;
				}
			}

		}
	}

	/**
	 * 解析已使用道具的数据
	 * 
	 * @param response
	 */
	public void parseUsedProps(PhpResponse response) {

		if (response != null) {
			if (response.code != 0) {
				Logger.error(this, "code:" + response.code + "  josn:"
						+ response.json);
				response.code = -3;
				return;
			} else {
				try {
					JSONObject result = new JSONObject(response.json);
					Logger.d(this, "解析获取使用道具的返回信息 result----------------->"
							+ result.getString("ret"));
					JSONObject r = result.getJSONObject("ret");
					// Each entry must have at least 15 elements, since index 14 holds the icon.
					JSONArray list = r.getJSONArray("list");
					Logger.d(this, "解析获取使用道具的返回信息 result------------------->"
							+ result.getString("ret"));
					for (int i = 0; i < list.length(); i++) {
						Map<String, Object> item = new HashMap<String, Object>();
						JSONArray item_list = list.getJSONArray(i);
						item.put("productId", item_list.getString(0));
						item.put("productName", item_list.getString(1));
						item.put("productTip", item_list.getString(3));
						item.put("productIcon", item_list.getString(14));
						item.put("productBj", item_list.getString(4));
						item.put("productYj", item_list.getString(5));
						item.put("productFs", item_list.getString(6));
						item.put("productSycs", item_list.getString(10));
						item.put("productisuse", true);
						// Appends without clearing; reloadProps relies on having emptied props
						// first.
						props.add(item);
					}

				} catch (JSONException e) {
					Logger.error(this, e);
					response.code = -2;
					return;
				}
			}
		}

	}

	public boolean hasActivity() {
		// Both a non-null activity and canShowPopup are required before tasks deliver results.
		return (activity != null && activity.canShowPopup());
	}

	public void parseUnusedProps(PhpResponse response) {
		if (response != null) {
			if (response.code != 0) {

				Logger.error(this, "code:" + response.code + "  josn:"
						+ response.json);
				response.code = -3;
				return;
			} else {
				try {
					JSONObject result = new JSONObject(response.json);
					Logger.d(this, "解析获取未使用道具的返回信息 result------------------->"
							+ result.getString("ret"));
					JSONArray list = result.getJSONObject("ret").getJSONArray(
							"list");
					for (int i = 0; i < list.length(); i++) {
						Map<String, Object> item = new HashMap<String, Object>();
						JSONArray item_list = list.getJSONArray(i);
						item.put("productId", item_list.getString(0));// 道具id
						item.put("productName", item_list.getString(1));// 道具名称
						// Unused props take productBj from index 12, whereas used props take it
						// from index 4.
						item.put("productBj", item_list.getString(12));
						item.put("productIcon", item_list.getString(14));// 道具图片
						item.put("productisuse", false);
						props.add(item);
					}
				} catch (JSONException e) {
					Logger.error(this, e);
					response.code = -2;
					return;
				}
			}
		}

	}

	/**
	 * 购买道具
	 */
	public void buyProp(final int buyid, final String productname,final String number) {
		// number is passed to BuyTask as its payment parameter.
		SyncTaskLauncher.start(activity, activity.getString(R.string.market_geting_data), true, new BuyTask(this,buyid,number));
	}

	/**
	 * 加载购买记录
	 */
	public void loadPayments(final ServiceCallback popupCallback) {

		SyncTaskLauncher.start(activity, activity.getString(R.string.market_geting_data), true, new PaymentRecordTask(this,popupCallback));
	}

	/**
	 * 获取用户字段信息
	 * 
	 * @param act
	 */
	public void fetchUserField(Activity act) {
		// Runs against the activity passed in, not necessarily the stored one.
		SyncTaskLauncher.start(act, null, false, new UserFieldTask(this));
	}

	public List<Map<String, Object>> getProps() {
		// Returns the live list that the parse methods mutate.
		return props;
	}

	public void setProps(List<Map<String, Object>> props) {
		// Keeps the given list itself, so a later reloadProps clears the caller's list.
		this.props = props;
	}

	public List<Map<String, Object>> getRecords() {
		return records;
	}

	public void setRecords(List<Map<String, Object>> records) {
		this.records = records;
	}

	public PayInfo getPayInfo() {
		return payInfo;
	}

	public PayInfo createPayInfo(String productName) {
		// Replaces any earlier PayInfo; getPayInfo returns null until this is called.
		payInfo = new PayInfo(productName);
		return payInfo;
	}

	public void putVersion(TreeMap<String, Object> map, String result) {
		map.put("version", result);
	}
}
