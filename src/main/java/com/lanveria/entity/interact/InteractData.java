/*
 * Holds the friend, gift and card-friend lists behind the interaction screen and starts each
 * server operation as a task through SyncTaskLauncher, passing the activity. Tasks such as
 * WealthRankTask call back into the parse methods, which refill the shared lists from the response
 * JSON and, on failure, change the response code or set an error. Several parsers reuse
 * friendList, so whichever one ran last decides its rows. Card friends load in two steps:
 * parseCardFriendIds fills idList, then loadFriendPage sends one page of ids to GetUserFieldsTask.
 */
package com.lanveria.entity.interact;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppStartup;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.php.PhpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InteractData {

	/**
	 * Each list holds one HashMap per row, and the keys depend on which parse method filled it.
	 */
	public List friendList;
	public List giftList;
	public List cardFriendList;
	/**
	 * Ids of all card friends. parseCardFriendIds replaces it as a whole; loadFriendPage reads it
	 * ten ids at a time, and getCardFriendCount reports its size.
	 */
	private List idList;
	InteractActivity activity;

	public InteractData(InteractActivity activity) {
		friendList = new LinkedList();
		giftList = new LinkedList();
		cardFriendList = new LinkedList();
		idList = new ArrayList();
		this.activity = activity;
	}

	/**
	 * Empties only friendList. giftList and cardFriendList are cleared by their own parsers.
	 */
	private void clear() {
		friendList.clear();
	}

	/**
	 * Fills friendList from entries that are arrays: index 0 is the uid, 1 the name, 3 the money
	 * and 7 the tid, and id is the 1-based row position. An incoming non-zero code becomes -3, and
	 * a JSON error becomes -2. After a JSON error, the rows already added stay.
	 */
	final void parseFriendList(PhpResponse phpresponse) {
		clear();
		if (phpresponse != null) {
			if (phpresponse.code != 0) {
				Logger.warn(this, (new StringBuilder("code:"))
						.append(phpresponse.code).append("  josn:")
						.append(phpresponse.json).toString());
				phpresponse.code=-3;
			} else {
				try {
					// Parses the raw json string instead of response.data.
					JSONObject jsonobject = (new JSONObject(phpresponse.json))
							.getJSONObject("ret");
					JSONArray jsonarray = jsonobject.getJSONArray("list");
					for (int i = 0; i < jsonarray.length(); i++) {
						Map map = new HashMap();
						JSONArray jsonarray2 = jsonarray.getJSONArray(i);
						Logger.d("Friend", jsonarray2.getString(1));
						map.put("id", Integer.valueOf(i + 1));
						map.put("uid", Integer.valueOf(jsonarray2.getInt(0)));
						map.put("name", jsonarray2.getString(1));
						map.put("usermoney",
								Long.valueOf(jsonarray2.getLong(3)));
						map.put("tid", jsonarray2.getInt(7));
						friendList.add(map);
					}

				} catch (JSONException jsonexception1) {
					Logger.error(this, jsonexception1);
					phpresponse.code = -2;
				}
			}
		}
	}

	public void fetchCardFriends(ServiceCallback servicecallback, int page) {
		SyncTaskLauncher.start(
				activity,
				LanveriaApp.getInstance().getString(R.string.friend_getcardfriend),
				true, new GetMembersTask(this, servicecallback));
	}

	/**
	 * Rebuilds cardFriendList from ret, an object keyed by user id. Entry k is looked up under
	 * id[k] and gets the row id index+k+1, so with index 10 the first row is 11. The number of
	 * entries read is the key count of ret, so id needs at least that many ids. userSkillExp
	 * defaults to 0, but any other missing field throws, sets an error on the response and skips
	 * message 6.
	 */
	public void parseCardFriends(PhpResponse phpresponse, int[] id, int index) {
		try {
			JSONObject j = phpresponse.data.getJSONObject("ret");
			int i = j.length();
			cardFriendList.clear();
			for (int k = 0; k < i; k++) {
				Map map = new HashMap();
				JSONObject jsonobject1 = j.getJSONObject((new StringBuilder())
						.append(id[k]).toString());
				map.put("id", Integer.valueOf(index + k + 1));
				map.put("mid", Integer.valueOf(jsonobject1.getInt("mid")));
				map.put("uid", Integer.valueOf(id[k]));
				map.put("name", jsonobject1.getString("mnick"));
				map.put("usermoney", Long.valueOf(jsonobject1.getLong("mmoney")));
				map.put("play_state",
						Integer.valueOf(jsonobject1.getInt("mtstatus")));
				map.put("gameCount",
						Integer.valueOf(jsonobject1.getInt("gameCount")));
				map.put("icon", jsonobject1.getString("micon"));
				map.put("mvip", jsonobject1.getInt("mvip"));
				map.put("mgender", jsonobject1.getInt("mgender"));
				map.put("userSkillExp", jsonobject1.optInt("userSkillExp", 0));
				map.put("canRecieve", Integer.valueOf(2));
				map.put("hasloaded", "1");
				map.put("mlocation", jsonobject1.getString("mlocation"));
				cardFriendList.add(map);
			}

			activity.getHandler().sendEmptyMessage(6);
		} catch (JSONException jsonexception) {
			Logger.error(this, jsonexception);
			phpresponse
					.setError((new StringBuilder(String.valueOf(AppStartup
							.getTag()))).append(" parse explainGetCardFriendList")
							.toString());
		}
	}

	public void deleteRecord(String s, ServiceCallback servicecallback) {
		SyncTaskLauncher.start(activity,
				LanveriaApp.getInstance()
						.getString(R.string.interact_delete_record), true,
				new DeleteRecordTask(this, s, servicecallback));
	}

	public void sendMoney(String s, int i, int j, SendGiftCallback listener) {
		SyncTaskLauncher.start(activity,
				LanveriaApp.getInstance().getString(R.string.sendmoney_info),
				true, new PostPresentTask(this, s, listener, i, j));
	}

	public void getGifts(String s, GetGiftCallback getgiftcallback) {
		SyncTaskLauncher.start(
				activity,
				LanveriaApp.getInstance().getString(R.string.get_gifs_text),
				true, new GetPresentTask(this, s, getgiftcallback));
	}

	/**
	 * Appends every element of list to friendList when j is 0, and to giftList for any other j. A
	 * null list changes nothing.
	 */
	public void addItems(List list, int j) {
		if (list != null) {
			if (j == 0) {
				for (int i = 0; i < list.size(); i++)
					friendList.add(list.get(i));

			} else {
				for (int k = 0; k < list.size(); k++)
					giftList.add(list.get(k));

			}
		}
	}

	public void updateRoom(int i, ServiceCallback servicecallback) {
		SyncTaskLauncher.start(activity,
				LanveriaApp.getInstance().getString(R.string.update_room), true,
				new GetServersInfoTask(this, i, servicecallback));
	}

	public void fetchBlacklist(ServiceCallback servicecallback, int page) {
		SyncTaskLauncher.start(activity,
				LanveriaApp.getInstance().getString(R.string.friend_getheimingdan), true,
				new GetBlacklistTask(this,servicecallback));
	}

	public void requestCardFriends(int page) {
		SyncTaskLauncher.start(activity, null, true,
				new GetUserTidTask(this, page));
	}

	/**
	 * Starts AddFriendTask for user id i, passing false where the other starts here pass true.
	 */
	public void recoverFriend(int i, ServiceCallback servicecallback) {
		SyncTaskLauncher.start(activity,
				LanveriaApp.getInstance().getString(R.string.friend_huanyuan), false,
				new AddFriendTask(this, i, servicecallback));
	}

	public void fetchWealthRank(ServiceCallback servicecallback ,int page) {
		SyncTaskLauncher.start(activity,
				LanveriaApp.getInstance().getString(R.string.friend_getcaifu), true,
				new WealthRankTask(this,servicecallback));
	}

	/**
	 * Requests page k (counted from 1) of idList, ten ids per page. It returns false, and starts
	 * nothing, when k is below 1, when friendList already has as many rows as idList has ids, or
	 * when k is past the last page. The page count rounds up: 23 ids make 3 pages, and page 3
	 * covers ids 20 to 22. The current size of friendList goes to the task too.
	 */
	public boolean loadFriendPage(int k, ServiceCallback servicecallback) {
		int i = friendList.size();
		int j = idList.size();
		int l = (j / 10) + (j % 10 != 0 ? 1 : 0);
		if (k <= 0 || i >= j || l < k)
			return false;

		int ai[];
		List list;
		int i1, j1;
		// A short last page ends at j instead of k*10.
		if (k * 10 > j) {
			list = idList.subList((k - 1) * 10, j);
		} else {
			if (k < l)
				list = idList.subList((k - 1) * 10, k * 10);
			else if (k == l)
				list = idList.subList((k - 1) * 10, j);
			else
				list = null;
		}
		ai = new int[list.size()];
		i1 = 0;
		while (i1 < ai.length) {
			j1 = ((Integer) list.get(i1)).intValue();
			ai[i1] = j1;
			i1++;
		}

		SyncTaskLauncher.start(activity, null, true,
				new GetUserFieldsTask(this, ai, i, servicecallback));
		return true;
	}

	public void deleteCardFriend(int i, ServiceCallback servicecallback) {
		SyncTaskLauncher.start(
				activity,
				LanveriaApp.getInstance().getString(
						R.string.friend_deletecardfriend), true,
				new DeleteFriendTask(this, i, servicecallback));
	}

	public void deleteBlacklist(int i, ServiceCallback servicecallback) {
		SyncTaskLauncher.start(activity,
				LanveriaApp.getInstance().getString(R.string.friend_deleteheimingdan),
				true, new RemoveFriendTask(this, i, servicecallback));
	}

	public List getGiftList() {
		return giftList;
	}

	/**
	 * Counts every known card-friend id, not just the rows loaded so far.
	 */
	public int getCardFriendCount() {
		return idList.size();
	}

	public List getFriendList() {
		return friendList;
	}

	public void fetchCardFriendIds(ServiceCallback servicecallback) {
		SyncTaskLauncher.start(activity, null, true,
				new GetFriendListTask(this, servicecallback));
	}

	public void fetchCardFriendList(ServiceCallback servicecallback) {
		SyncTaskLauncher.start(
				activity,
				LanveriaApp.getInstance().getString(R.string.cardfriend_loading),
				true, new GetPresentsListTask(this, servicecallback));
	}

	/**
	 * Replaces idList with the ints from ret.list, in server order. It empties friendList first,
	 * so the size check in loadFriendPage starts over. If ret or list can't be read, idList keeps
	 * its old ids; a bad element leaves the new list partly filled.
	 */
	public void parseCardFriendIds(PhpResponse phpresponse) {
		clear();
		try {
			JSONObject jsonobject = phpresponse.data.getJSONObject("ret");
			JSONArray jsonarray = jsonobject.getJSONArray("list");
			int i = jsonarray.length();
			idList = new ArrayList(i);
			for (int j = 0; j < i; j++) {
				int k = jsonarray.getInt(j);
				idList.add(Integer.valueOf(k));
			}

		} catch (JSONException jsonexception) {
			Logger.error(this, jsonexception);
			phpresponse.setError(new StringBuilder(String.valueOf(
					AppStartup.getTag())).append(" parse explainGetCardFriendList")
					.toString());
		}
	}

	/**
	 * Rebuilds giftList from ret.lists when ret.errno is 0; a non-zero errno sets code -3 and
	 * leaves giftList empty. Each row copies the server fields and adds hasGot 0 and hasloaded 1.
	 * hasGot and isReply are the fields GetGiftCallback changes on an item after a claim.
	 */
	public void parseGiftList(PhpResponse phpresponse) {
		giftList.clear();
		try {
			JSONObject jsonobject = phpresponse.data.getJSONObject("ret");
			if (jsonobject == null) {
				phpresponse.code = -3;
			} else {
				Logger.info("拉取未领取的赠送列表", jsonobject.toString());
				int i = jsonobject.getInt("errno");
				if (i != 0) {
					phpresponse.code = -3;
				} else {
					JSONArray jsonarray = jsonobject.getJSONArray("lists");
					if (jsonarray == null) {
						phpresponse.code = -3;
					} else {
						int i1 = jsonarray.length();
						for (int j1 = 0; j1 < i1; j1++) {
							Map map = new HashMap();
							JSONObject jsonobject2 = jsonarray.getJSONObject(j1);
							map.put("id", jsonobject2.getString("id"));
							map.put("from", Integer.valueOf(jsonobject2
									.getInt("from")));
							map.put("fromNick", jsonobject2.getString("fromNick"));
							map.put("fromIcon", jsonobject2.getString("fromIcon"));
							map.put("money", Long.valueOf(jsonobject2.getLong("money")));
							map.put("time", Long.valueOf(jsonobject2.getLong("time")));
							map.put("receivable", Integer.valueOf(jsonobject2
									.getInt("receivable")));
							map.put("isReply", Integer.valueOf(jsonobject2
									.getInt("isReply")));
							map.put("hasGot", Integer.valueOf(0));
							map.put("hasloaded", Integer.valueOf(1));
							giftList.add(map);
						}

					}
				}
			}
		} catch (JSONException jsonexception1) {
			Logger.error(this, jsonexception1);
			phpresponse.setError(new StringBuilder(String.valueOf(
					AppStartup.getTag())).append(" parse explainGetsendList")
					.toString());
		}
	}

	/**
	 * Fills friendList from ret.list arrays with a wider layout: uid at 0, name at 1, money at 5,
	 * tid at 19 and play_state at 20, with 1-based row ids. Unlike parseFriendList, it ignores the
	 * incoming code and reports a JSON error through setError, keeping the rows already added.
	 */
	public void parseCardFriendList(PhpResponse phpresponse) {
		clear();
		try {
			JSONArray jsonarray = phpresponse.data.getJSONObject("ret")
					.getJSONArray("list");
			int i = jsonarray.length();
			for (int j = 0; j < i; j++) {
				Map map = new HashMap();
				JSONArray jsonarray2 = jsonarray.getJSONArray(j);
				Logger.v(this, jsonarray2.getString(1));
				map.put("id", Integer.valueOf(j + 1));
				map.put("uid", Integer.valueOf(jsonarray2.getInt(0)));
				map.put("name", jsonarray2.getString(1));
				map.put("usermoney", Long.valueOf(jsonarray2.getLong(5)));
				map.put("play_state", Integer.valueOf(jsonarray2.getInt(20)));
				map.put("tid", jsonarray2.getInt(19));
				friendList.add(map);
			}

		} catch (JSONException jsonexception) {
			Logger.error(this, jsonexception);
			phpresponse.setError(new StringBuilder(String.valueOf(
					AppStartup.getTag())).append(" parse explainGetCardFriendList")
					.toString());
		}
	}

	/**
	 * Follows the same steps as parseFriendList but keeps only the row id, uid and name, so each
	 * entry needs just two elements.
	 */
	public void parseFriendListBasic(PhpResponse phpresponse) {
		clear();
		if (phpresponse != null) {
			if (phpresponse.code != 0) {
				Logger.warn(this, (new StringBuilder("code:"))
						.append(phpresponse.code).append("  josn:")
						.append(phpresponse.json).toString());
				phpresponse.code=-3;
			} else {
				try {
					JSONObject jsonobject = (new JSONObject(phpresponse.json))
							.getJSONObject("ret");
					JSONArray jsonarray = jsonobject.getJSONArray("list");
					for (int i = 0; i < jsonarray.length(); i++) {
						Map map = new HashMap();
						JSONArray jsonarray1 = jsonarray.getJSONArray(i);
						map.put("id", Integer.valueOf(i + 1));
						map.put("uid", Integer.valueOf(jsonarray1.getInt(0)));
						map.put("name", jsonarray1.getString(1));
						friendList.add(map);
					}

				} catch (JSONException jsonexception) {
					Logger.error(this, jsonexception);
					phpresponse.code = -2;
				}
			}
		}
	}

}
