package com.lanveria.common;

import android.app.Activity;

import com.lanveria.ServiceCallback;
import com.lanveria.db.DataStore;
import com.lanveria.db.MedalRecord;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Achievements (medals): the ids the user owns, fetched from the server, earning one, and the
 * medal data file kept in the database.
 */
public final class MedalManager {
	private static final MedalManager instance = new MedalManager();
	/** Title medals, earned by user status 1, 2 and 3. */
	private static final int[] STATUS_MEDALS = { 78, 79, 84 };

	/** Owned medal ids, as last fetched for the billboard. */
	public static List medalList;
	/** Owned medal ids, as last fetched in a room. */
	public static List roomMedalList;

	public static MedalManager getInstance() {
		return instance;
	}

	public List getOwnedMedalIds() {
		return medalList == null ? new ArrayList() : new ArrayList(medalList);
	}

	/** Fetches the owned ids into medalList, then hands the response to callback. */
	public static void loadOwnedMedals(Activity activity, ServiceCallback callback) {
		SyncTaskLauncher.start(activity, "", false, new PhpCallTask(activity, callback));
	}

	/**
	 * Blocking: asks Members.getMedal for the user's medals. ret is an array of medal ids (or of
	 * objects with "mdid"). Returns the ids; empty when the call fails.
	 */
	public static List fetchMedals(Activity activity, PhpResponse response, PhpRequest request) {
		List ids = new ArrayList();
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("mid", MessageCenter.getInstance().getMid());
		request.setMode(0);
		request.send(response, "Members.getMedal", params, 10000);
		if (response.code != 0 || response.data == null) {
			return ids;
		}
		JSONArray ret = response.data.optJSONArray("ret");
		if (ret == null) {
			return ids;
		}
		for (int i = 0; i < ret.length(); i++) {
			JSONObject item = ret.optJSONObject(i);
			ids.add(Integer.valueOf(item != null ? item.optInt("mdid") : ret.optInt(i)));
		}
		return ids;
	}

	/** The medal earned by a user status, or -1 when the status earns none. */
	public static int medalIdForStatus(int status) {
		if (status >= 1 && status <= STATUS_MEDALS.length) {
			return STATUS_MEDALS[status - 1];
		}
		return -1;
	}

	/** Tells the server the medal was earned, and shows it when the user is in a room. */
	public static void earnMedal(Activity activity, int medalId) {
		SyncTaskLauncher.start(activity, "", false, new EarnMedalTask(medalId));
		if (activity instanceof com.dorraro.RoomActivity) {
			SyncTaskLauncher.start(activity, "", false,
					new MedalLoadTask(instance, (com.dorraro.RoomActivity) activity, medalId));
		}
	}

	/** Shows the banner of an earned medal (event.type KIND_SHOW) with its name. */
	public static void showMedalEvent(MedalManager manager, AchievementEvent event) {
		if (event.type != AchievementEvent.KIND_SHOW) {
			return;
		}
		List records = new DataStore().getMedals();
		if (records == null) {
			return;
		}
		for (Object record : records) {
			MedalRecord medal = (MedalRecord) record;
			if (medal.id == event.medalId) {
				LanveriaApp.getInstance().showBanner(medal.name);
				return;
			}
		}
	}

	/** Downloads the medal data file into the database. */
	public static void update(Activity activity) {
		SyncTaskLauncher.start(activity, "", false, new MedalXmlLoadTask(activity));
	}
}
