/*
 * Holds the parsed state of the events screen and starts its requests. onNowActResponse rebuilds
 * the tab list from an Act.getNowAct answer. sendRequest copies the reward fields of an answer
 * into private fields read through the getters, and onAwardResponse adds the lottery outcome on
 * top. The request methods start tasks through SyncTaskLauncher. loadIcon stores downloaded
 * pictures in iconCache, keyed by URL. Each answer with a ret object overwrites the reward state,
 * so the getters show the last such answer.
 */
package com.lanveria.entity.huodong;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpResponse;
import com.solratro.QuestionnairePopup;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Event data of ManyGameHuoDongActivity and its requests. Act.getNowAct gives the current event id
 * and the event tabs ("list", sorted by rank); every Act.getAward answer gives the reward state of
 * one event: canGet (0 none yet, 1 claimable, 2 claimed), msg, icon, money, store, integral, tips,
 * questions, and after a lottery spin "prize".
 */
public class ActivityPage extends PromoTaskHost {
	final ManyGameHuoDongActivity activity;
	final List<PromoItem> pages = new ArrayList<PromoItem>();
	/**
	 * Keyed by picture URL: loadIcon puts ImageCache's bitmap here, and the wheel and the banner
	 * read it back by the same URL.
	 */
	private final Map iconCache = new HashMap();
	private int rewardState;
	private String rewardMessage = "";
	private String rewardIcon = "";
	private String rewardRequester = "";
	private long rewardMoney;
	private int storeFlag;
	private int integralFlag;
	private Object lotteryResult;
	/**
	 * Stays -1 until a claim answer arrives, and becomes -1 again when an answer has no ret.
	 * Otherwise it is 1 if canGet was 1, else 0.
	 */
	private int lotteryStatus = -1;

	public ActivityPage(ManyGameHuoDongActivity activity) {
		this.activity = activity;
	}

	@Override
	void onNowActResponse(PhpResponse response) {
		JSONObject ret = JsonHelper.getObject(response.data, "ret");
		JSONArray list = JsonHelper.getArray(ret, "list");
		// Cleared first so a refresh replaces the tabs. A missing rank defaults to the entry's
		// position in the array.
		pages.clear();
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject obj = list.optJSONObject(i);
			PromoItem item = new PromoItem();
			item.actId = obj.optString("actID", "");
			item.title = obj.optString("title", "");
			item.desc = obj.optString("desc", "");
			item.startTime = obj.optString("startTime", "");
			item.endTime = obj.optString("endTime", "");
			item.type = obj.optInt("type", 0);
			item.rank = obj.optInt("rank", i);
			item.bannerUrl = obj.optString("banner", "");
			pages.add(item);
		}
		Collections.sort(pages, new ItemRankComparator(this));
	}

	@Override
	void onActDetailResponse(PhpResponse response) {
		sendRequest(response);
	}

	@Override
	void onAwardResponse(PhpResponse response) {
		onAwardResponse(response, 0, 0);
	}

	/** Reads the reward state of an Act.getAward answer. */
	public void sendRequest(PhpResponse response) {
		JSONObject ret = JsonHelper.getObject(response.data, "ret");
		if (ret == null) {
			// A successful call without ret becomes code -2 so that it counts as an error, while
			// an existing error code is kept. The previous reward fields stay unchanged.
			if (response.code == 0) {
				response.code = -2;
			}
			return;
		}
		rewardState = ret.optInt("canGet", 0);
		rewardMessage = ret.optString("msg", "");
		rewardIcon = ret.optString("icon", "");
		rewardRequester = ret.optString("tips", "");
		rewardMoney = ret.optLong("money", 0);
		storeFlag = ret.optInt("store", 0);
		integralFlag = ret.optInt("integral", 0);
		// Copied key by key into a LinkedHashMap, so the activity gets the questions in the order
		// the JSONObject iterates them. activity.questions is replaced only when the answer
		// carries questions.
		JSONObject questions = ret.optJSONObject("questions");
		if (questions != null) {
			LinkedHashMap map = new LinkedHashMap();
			for (Iterator it = questions.keys(); it.hasNext();) {
				String key = (String) it.next();
				map.put(key, questions.optString(key));
			}
			activity.questions = map;
		}
	}

	/**
	 * Answer of a claim (GetAwardTask, SaveAnswerTask). A lottery claim carries "prize", the won
	 * slot counted from 0.
	 */
	void onAwardResponse(PhpResponse response, int awardIndex, int awardCount) {
		sendRequest(response);
		JSONObject ret = JsonHelper.getObject(response.data, "ret");
		// Cleared on every answer, so a claim without "prize" never reuses the previous spin's
		// slot; a negative prize also leaves it null.
		lotteryResult = null;
		if (ret != null && ret.has("prize")) {
			int prize = ret.optInt("prize", -1);
			if (prize >= 0) {
				lotteryResult = Integer.valueOf(prize);
			}
		}
		// For example, canGet 1 gives status 1, canGet 0 or 2 gives 0, and an answer without a ret
		// object gives -1.
		lotteryStatus = ret == null ? -1 : (rewardState == 1 ? 1 : 0);
	}

	public void requestReward(ServiceCallback callback, String action, int type, int count) {
		SyncTaskLauncher.start(activity, activity.getString(R.string.awardgetting), false,
				new GetAwardTask(this, action, type, count, callback));
	}

	/** A spin is a claim of the lottery event; the wheel shows a spinner, so no dialog. */
	public void requestLottery(ServiceCallback callback, String action, int type, int count) {
		SyncTaskLauncher.start(activity, null, false, new GetAwardTask(this, action, type, count, callback));
	}

	public void submitQuestionnaire(ServiceCallback callback, String key, HashMap answers, QuestionnairePopup popup) {
		SyncTaskLauncher.start(activity, activity.getString(R.string.awardgetting), false,
				new SaveAnswerTask(this, key, answers, popup, callback));
	}

	public void submitIntegral(String actId, String name, String phone, String email, String remark) {
		SyncTaskLauncher.start(activity, "", false, new SaveUserInfoTask(this, actId, name, phone, email, remark));
	}

	/** Downloads one picture into the icon cache, then calls callback.reset(). */
	public void loadIcon(final ServiceCallback callback, final String url) {
		// The host keeps only one imageUrl. The wrapper below captures url itself, so the cache
		// key stays right even if imageUrl changes meanwhile.
		imageUrl = url;
		SyncTaskLauncher.start(activity, null, false, new ImageLoadTask(this, new ServiceCallback() {
			@Override
			public void reset() {
				// The bitmap is cached before the caller's reset runs, so reset can read it from
				// getIconCache by the same URL. Every other callback is passed through unchanged.
				iconCache.put(url, ImageCache.getBitmap(url));
				callback.reset();
			}

			@Override
			public void onFailure(int status, String message) {
				callback.onFailure(status, message);
			}

			@Override
			public void load(String key) {
				callback.load(key);
			}

			@Override
			public void save() {
				callback.save();
			}

			@Override
			public void saveItem(String key) {
				callback.saveItem(key);
			}

			@Override
			public void remove2(String key) {
				callback.remove2(key);
			}
		}));
	}

	public Map getIconCache() {
		return iconCache;
	}

	public int getRewardState() {
		return rewardState;
	}

	public String getRewardMessage() {
		return rewardMessage;
	}

	public String getRewardIcon() {
		return rewardIcon;
	}

	public String getRewardRequester() {
		return rewardRequester;
	}

	public long getRewardMoney() {
		return rewardMoney;
	}

	public int getStoreFlag() {
		return storeFlag;
	}

	public int getIntegralFlag() {
		return integralFlag;
	}

	public Object getLotteryResult() {
		return lotteryResult;
	}

	public int getLotteryStatus() {
		return lotteryStatus;
	}
}
