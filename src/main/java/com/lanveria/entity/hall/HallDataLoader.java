/*
 * Starts the hall's background requests and parses their JSON replies into shared state. The fetch
 * methods hand a task object, built around this loader and usually a ServiceCallback, to
 * SyncTaskLauncher. Most parse methods read the reply's "ret" object and write their results into
 * the MessageCenter or MessageState singletons or into fields of the owning HallActivity. Parse
 * problems are recorded on the PhpResponse through setError, addWarning or its code field, so
 * callers must inspect the response afterwards.
 */
package com.lanveria.entity.hall;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.ServiceCallback;
import com.lanveria.common.AppConfig;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.Logger;
import com.lanveria.common.AppStartup;
import com.lanveria.message.MessageCenter;
import com.lanveria.message.MessageState;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 大厅数据的请求与解析
 */
public class HallDataLoader{
	/**
	 * These flag values are compared against todayContinue and passed to setRegGiftVisible.
	 */
	public static final int FLAG_OFF = 0;
	public static final int FLAG_ON = 1;
	private final String plusSign = "+";
	/**
	 * Static, so any class can see the last room-shop result; it is true only while the reported
	 * number is positive.
	 */
	public static boolean hasPendingNumber = false;
	HallActivity activity;
	
	public HallDataLoader(HallActivity activity) {
		this.activity = activity;
	}

	/**
	 * Reads element 1 of the array under the given day key and appends it to dailyLoginInfo with a
	 * plus sign in front, so [x, 300] becomes "+300". If the read fails, it marks the error and
	 * still appends "+0". If the array is missing, nothing is appended.
	 */
	private void parseDayChip(PhpResponse rsp, JSONObject tInfo, String day) {

		JSONArray Ja = JsonHelper.getArray(tInfo, day);
		if (Ja != null) {
			int number = 0;
			try {
				number = Integer.valueOf(Ja.getInt(1));
			} catch (JSONException e) {
				Logger.error(this, e);
				rsp.setError(AppStartup.getTag() + " parse daychipinfo");
			}
			activity.dailyLoginInfo.add(plusSign + number);
		} else {
			// 更新数据失败（返回无效数据）
			rsp.setError(AppStartup.getTag() + " null daychip");
		}
	}

	/**
	 * A result other than 1 sets code 1 without an error and leaves the stored money unchanged.
	 */
	final void applyMoney(PhpResponse rsp) {
		JSONObject ret = JsonHelper.getObject(rsp.json, "ret");
		if (ret == null) {
			rsp.setError(AppStartup.getTag() + " null ret");
			return;
		}

		int rc = JsonHelper.getInt(ret, "result", 0);
		if (1 != rc) {
			rsp.code = 1;
			return;
		}

		// The sentinel default tells a missing mmoney field apart from a value that is actually
		// present.
		long money = JsonHelper.getLong(ret, "mmoney", 9223372036854775802L);
		if (money == 9223372036854775802L) {
			rsp.setError(AppStartup.getTag() + " null money");
			return;
		} else {
			MessageCenter.getInstance().setMmoney(money);
		}
	}

	/**
	 * When todayContinue is 0, this appends to dailyLoginInfo in a fixed order: the five day
	 * chips, the "more" chip, the continuous-day count, then the mission's desc, reward and
	 * status. That makes ten entries when everything parses, and readers depend on the order. A
	 * value of 1 only forwards the flag, and other values skip both branches.
	 */
	void parseContinueInfo(PhpResponse rsp) {
		JSONObject ret = JsonHelper.getObject(rsp.json, "ret");
		if (ret == null) {
			rsp.setError(AppStartup.getTag() + " null ret");
			return;
		}

		// Stays 1 when the key is missing, so that error path then takes the FLAG_ON branch.
		int todayContinue = 1;
		try {
			todayContinue = (Integer) ret.get("todayContinue");
		} catch (JSONException e) {
			Logger.error(this, e);
			rsp.setError(AppStartup.getTag() + " parse ret");
		}

		// Read before the branches, so it is stored even when a later step returns early.
		activity.regGiftConf = ret.optInt("regGiftConf", 0);

		if (todayContinue == FLAG_ON) {
			MessageCenter.getInstance().setTodayContinue(todayContinue);
		} else if (todayContinue == FLAG_OFF) {

			JSONObject giftResult = JsonHelper.getObject(ret, "thisConf");
			JSONObject missionResult = JsonHelper.getObject(ret, "mission");

			if (giftResult == null || missionResult == null) {
				// 更新数据失败（返回无效数据）
				rsp.setError(AppStartup.getTag() + " null daycount");
				return;
			}

			try {
				for (int i = 1; i <= 5; i++)
					parseDayChip(rsp, giftResult, new StringBuilder().append(i)
							.toString());

				parseDayChip(rsp, giftResult, "more");

				// If continuouDays is missing, the JSONException returns here after the six chip
				// entries are already added.
				int continueDays = (Integer) ret.get("continuouDays");
				String tips = JsonHelper.getString(ret, "tips",
						"");
				activity.tips = tips;
				activity.dailyLoginInfo.add("" + continueDays);

				activity.dailyLoginInfo.add(missionResult
						.optString("desc", ""));
				activity.dailyLoginInfo.add(missionResult
						.optString("reward", ""));
				activity.dailyLoginInfo.add(missionResult
						.optString("status","1"));
			} catch (JSONException e) {
				Logger.error(this, e);
				rsp.setError(AppStartup.getTag() + " parse daycount");
				return;
			}
		}

		JSONObject regGiftResult = JsonHelper.getObject(ret, "regGiftList");
		if (regGiftResult != null) {
			MessageCenter.getInstance().setRegGiftVisible(FLAG_ON);
			int statusFrom4 = 0;

			// The list is filled only while it is empty, so repeated replies do not append
			// duplicates; the gift info below is still rewritten on every reply.
			if (activity.regGiftStatusList.size() == 0) {
				// Entry i holds the status found under key i+2, so three keys read "2", "3" and
				// "4". A missing key gives status 0.
				for (int i = 0; i < regGiftResult.length(); i++) {
					Map<String, Integer> map = new HashMap<String, Integer>();

					int status = regGiftResult.optInt((i + 2) + "");
					map.put((i + 2) + "", status);
					statusFrom4 = status;
					// 若第4天状态值为1或3， 则隐藏红点提示
					if ((i + 2 == 4) && (statusFrom4 == 1 || statusFrom4 == 3)) {
						MessageCenter.getInstance().setRegGiftVisible(FLAG_OFF);
					}
					activity.regGiftStatusList.add(map);
				}
			}

			activity.regGiftInfo.put("regGiftName",
					ret.optString("regGiftName"));
			activity.regGiftInfo.put("regGiftImg", ret.optString("regGiftImg"));
			activity.regGiftInfo.put("regGiftDesc",
					ret.optString("regGiftDesc"));
		} else {
			MessageCenter.getInstance().setRegGiftVisible(FLAG_OFF);
		}
		// Reached on every path except a missing ret, a missing thisConf or mission, or a daily list parse error.
		activity.continueState = todayContinue;
	}

	/**
	 * Unlike applyMoney, a result other than 1 is recorded as an error here. Both counts default
	 * to 0 when they are absent.
	 */
	void applyNoticeCounts(PhpResponse rsp) {
		JSONObject ret = JsonHelper.getObject(rsp.json, "ret");
		if (ret == null) {
			rsp.setError(AppStartup.getTag() + " null ret");
			return;
		}

		int result = JsonHelper.getInt(ret, "result", 0);
		if (1 != result) {
			rsp.setError(AppStartup.getTag() + " 0 int result");
			return;
		}

		int noticeCount = JsonHelper.getInt(ret, "noticeNum", 0);
		// 大厅公告数量
		int userMessageCount = JsonHelper.getInt(ret, "userMessageNum", 0);
		// 大厅私信数量
		MessageCenter msgCenter = MessageCenter.getInstance();
		msgCenter.setNoticeCount(noticeCount);
		msgCenter.setUserMessageCount(userMessageCount);
	}

	/**
	 * Success here means errno 0 rather than result 1, and the errno value is put into the error
	 * text.
	 */
	void applyMessageCount(PhpResponse rsp) {
		JSONObject ret = JsonHelper.getObject(rsp.json, "ret");
		if (ret == null) {
			rsp.setError(AppStartup.getTag() + " null ret");
			return;
		}
		int err = JsonHelper.getInt(ret, "errno", 0);
		if (err != 0) {
			rsp.setError(AppStartup.getTag() + err + " int errno");
			return;
		}
		// 大厅私信数量
		int count = JsonHelper.getInt(ret, "count", 0);
		MessageCenter.getInstance().setMessageCount(count);
	}

	/**
	 * Counts are stored only when at least one game was played. For example, 3 wins and 2 losses
	 * store a game count of 5, while 0 and 0 keep the earlier values.
	 */
	void applyWinLoseInfo(PhpResponse rsp) {
		JSONObject ret = JsonHelper.getObject(rsp.json, "ret");
		if (ret == null)
			rsp.setError(AppStartup.getTag() + "null ret");

		int rc = JsonHelper.getInt(ret, "result", 0);
		if (1 != rc) {
			// Records code -3 with a warning rather than an error, and parsing carries on.
			rsp.code = -3;
			rsp.addWarning(AppStartup.getTag() + "result != 1");
		}

		JSONObject info = JsonHelper.getObject(ret, "info");
		if (info == null) {
			rsp.setError(AppStartup.getTag() + "null info");
		}

		int winCount = JsonHelper.getInt(info, "winCount", 0);
		int loseCount = JsonHelper.getInt(info, "loseCount", 0);
		int exp = JsonHelper.getInt(info, "userSkillExp", 0);

		if (winCount + loseCount > 0) {
			MessageCenter msgCenter = MessageCenter.getInstance();
			msgCenter.setWinCount(winCount);
			msgCenter.setLoseCount(loseCount);
			msgCenter.setSkillExp(exp);
			msgCenter.setGameCount(winCount + loseCount);
		}
	}

	/**
	 * If ret is missing, the method returns without recording an error. The shop number is written
	 * only when it is positive; otherwise only the pending flag is cleared, and the stored number
	 * keeps its previous value.
	 */
	void applyRoomShop(PhpResponse rsp) {
		JSONObject ret = JsonHelper.getObject(rsp.json, "ret");
		if (ret == null)
			return;

		MessageCenter msgCenter = MessageCenter.getInstance();
		int count = JsonHelper.getInt(ret, "number", 0);
		if (count > 0) {
			hasPendingNumber = true;
			msgCenter.setRoomShopNumber(count);
		} else {
			hasPendingNumber = false;
		}
		msgCenter.setDisplayRoomShop(ret.optBoolean("displayRoomShop", false));
	}

	/** The current events: their list (the badge), their count, and the title of the current one. */
	void applyEvents(PhpResponse rsp) {
		// When no list is found, the method returns and the badge, count and announcement keep
		// their previous values.
		JSONObject ret = JsonHelper.getObject(rsp.json, "ret");
		JSONArray list = JsonHelper.getArray(ret, "list");
		if (list == null)
			return;
		MessageCenter msgCenter = MessageCenter.getInstance();
		msgCenter.badgeItems = list;
		msgCenter.setEventCount(list.length());
		for (int i = 0; i < list.length(); i++) {
			JSONObject act = list.optJSONObject(i);
			// Matches each entry's actID against the reply's own actID. With several matches the
			// last title wins, and with none the old announcement stays.
			if (act != null && act.optString("actID").equals(JsonHelper.getString(ret, "actID", ""))) {
				msgCenter.announcement = act.optString("title");
			}
		}
	}

	/**
	 * Stores the hand-card minimum (default 200) through MessageState.setCount and the bankrupt
	 * recovery chips (default AppConfig.chipLimitLow) through setTimestamp.
	 */
	final void parseHandCardConf(PhpResponse rsp) {
		JSONObject ret = JsonHelper.getObject(rsp.json, "ret");
		JSONObject handCardConfObject = JsonHelper
				.getObject(ret, "handCardConf");
		JSONObject bankruptObject = JsonHelper.getObject(ret, "bankrupt");

		int handCardMin = handCardConfObject.optInt("min",
				200);

		long recoveryChips = bankruptObject.optLong("chips",
				AppConfig.chipLimitLow);

		MessageState.getInstance().setCount(handCardMin);
		MessageState.getInstance().setTimestamp(recoveryChips);
	}

	public void loadAnnouncement(String url) {
		// Unlike the fetch methods, this passes no ServiceCallback.
		SyncTaskLauncher.start(activity, "", false, new AnnouncementTask(this, url));
	}

	/**
	 * Returns the url field when the body parses and result is 1, an empty string if that url is
	 * absent, and null otherwise.
	 */
	protected String parseUrlResult(String result) {
		JSONObject el = JsonHelper.parse(result);
		if ((el != null) && (JsonHelper.getInt(el, "result", 0) == 1)) {
			return JsonHelper.getString(el, "url", "");
		}
		return null;
	}

	public void fetchSignInfo(ServiceCallback callback) {
		// fetchSignInfo and fetchRoomList are the only launches that pass true, and fetchRoomList
		// is the only one with a loading text.
		SyncTaskLauncher.start(activity, "", true, new SignInfoTask(this, callback));
	}

	public void fetchRoomList(ServiceCallback callback) {
		SyncTaskLauncher.start(activity, LanveriaApp.getInstance().getString(R.string.room_loadding),	true, new RoomListTask(this, callback));
	}

	public void fetchNotices(ServiceCallback callback) {
		SyncTaskLauncher.start(activity, "", false, new NoticeTask(this, callback));
	}
	
	public void fetchRegGiftInfo(ServiceCallback callback) {
		SyncTaskLauncher.start(activity, null, false, new RegGiftTask(this, callback));
	}
	
	public void fetchUserMessages(ServiceCallback callback) {
		SyncTaskLauncher.start(activity, null, false, new UserMessageTask(this, callback));
	}
	
	public void fetchWithCachedToken(ServiceCallback callback) {
		MessageCenter msgCenter = MessageCenter.getInstance();
		String token = msgCenter.getToken();

		// A cached token of five characters or fewer skips the request, so the callback is never
		// called in that case. The task is also launched with a null activity.
		if (token.length() > 5) {
			SyncTaskLauncher.start(null, "", false, new TokenCheckTask(this, token, msgCenter, callback));
		}
	}
	
	public void fetchWinLose(ServiceCallback callback) {
		SyncTaskLauncher.start(activity, null, false, new WinLoseTask(this, callback));
	}
	
	public void fetchRoomShop(ServiceCallback callback) {
		SyncTaskLauncher.start(activity, "", false, new RoomShopTask(this, callback));
	}
	
	/**
	 * Returns 0 both when ret is missing (also flagged as an error) and when result is not 1, so 0
	 * cannot be told apart from zero users online.
	 */
	protected int parseOnlineCount(final PhpResponse rsp) {
		int count = 0;
		JSONObject ret = JsonHelper.getObject(rsp.json, "ret");
		if (ret == null) {
			rsp.setError(AppStartup.getTag() + " null ret");
			return count;
		}

		int rc = JsonHelper.getInt(ret, "result", 0);
		if (1 == rc) {
			count = JsonHelper.getInt(ret, "online", count);
		}
		return count;
	}

	/**
	 * Only marks failure, with code -3; on success the code keeps whatever value it already had.
	 */
	protected void checkRetResult(final PhpResponse rsp) {
		JSONObject ret = JsonHelper.getObject(rsp.json, "ret");
		if (ret == null) {
			rsp.code = -3;
		}
		int rc = JsonHelper.getInt(ret, "result", 0);
		if (1 != rc) {
			rsp.code = -3;
		}
	}
}
