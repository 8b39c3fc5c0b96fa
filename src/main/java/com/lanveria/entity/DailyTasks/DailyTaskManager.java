/*
 * Runs the daily-task screen's server calls and keeps their results. Each start method puts a
 * background task on SyncTaskLauncher, and that task calls back into parseMissions,
 * applyMoneyResponse or applyAwardResponse with its PhpResponse. Those methods fill the missions
 * list and the shared status field, which RewardCallback and the adapter read afterwards.
 * imageCache collects the bitmaps that ImageLoadTask downloads, keyed by URL.
 */
package com.lanveria.entity.DailyTasks;

import android.content.Context;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppStartup;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyTaskManager
{

	public DailyTaskManager()
	{
		super();
		missions = new ArrayList();
		status = -1;
		imageCache = new HashMap();
	}

	public void finishMission(LanveriaActivity boyaaactivity,
			String mission,
			RewardCallback rewardcallback)
	{
		// Status is reset to -1 first so that a value left by an earlier claim is not read as this
		// claim's result. Only applyAwardResponse sets it again, and only after a code-0 reply.
		status = -1;
		String title = boyaaactivity
				.getString(com.lanveria.androidmarket.kakao.R.string.awardgetting);
		SyncTaskLauncher.start(boyaaactivity, title, false,
				new MissionFinishTask(this, mission, rewardcallback));
	}

	public void startSetMoney(LanveriaActivity boyaaactivity,
			RewardCallback rewardcallback,
			String verifyCode)
	{
		// Same reset as for claims. Status becomes 0 only when applyMoneyResponse sees a positive
		// "money" amount, so a successful reply granting nothing still leaves -1.
		status = -1;
		String title = boyaaactivity.getString(R.string.php_pochan);
		SyncTaskLauncher.start(boyaaactivity, title, false,
				new MoneySetTask(this, verifyCode, rewardcallback));
	}

	public void loadImage(LanveriaActivity boyaaactivity,
			ServiceCallback servicecallback,
			String url)
	{
		String title = "";
		SyncTaskLauncher.start(boyaaactivity, title, false,
				new ImageLoadTask(this, url, servicecallback));
	}

	public void loadMissions(DailyTasksActivity dailytasksactivity,
			ServiceCallback servicecallback,
			int type)
	{
		String title = dailytasksactivity
				.getString(com.lanveria.androidmarket.kakao.R.string.listgetting);
		// Only the list load passes true as the third argument; the claim, money and image calls
		// all pass false.
		SyncTaskLauncher.start(dailytasksactivity, title, true,
				new MissionsLoadTask(this, type, dailytasksactivity,
						servicecallback));
	}

	/**
	 * Clears missions before reading, so after any failure the list is empty or holds only the
	 * rows parsed before the bad one. Failures are reported by setting an error on phpresponse,
	 * prefixed with AppStartup.getTag(), not by throwing.
	 */
	public void parseMissions(PhpResponse phpresponse)
	{
		missions.clear();
		Context ctx = LanveriaApp.getInstance().getApplicationContext();
		JSONObject jsonobject = JsonHelper.getObject(phpresponse.data, "ret");
		if (jsonobject == null)
		{
			phpresponse.setError((new StringBuilder(String.valueOf(AppStartup
					.getTag()))).append(" null ret").toString());
		}
		else
		{
			// This local array shadows the field, which is why rows are added through
			// this.missions below.
			JSONArray missions = JsonHelper.getArray(jsonobject, "missions");
			if (missions == null)
			{
				phpresponse.setError((new StringBuilder(String.valueOf(AppStartup
						.getTag()))).append(" null missions").toString());
			}
			else
			{
				try
				{
					int len = missions.length();
					for (int i = 0; i < len; i++)
					{
						HashMap mission = new HashMap();
						// getString throws JSONException when a key is absent, which ends the
						// whole loop. Only "props" is optional and falls back to "".
						JSONObject obj = missions.getJSONObject(i);
						String name = obj.getString("name");
						String status = obj.getString("status");
						String mis = obj.getString("mission");
						String desc = obj.getString("desc");
						String reward = obj.getString("reward");
						String props = obj
								.optString("props", "");
						String icon = obj.getString("icon");
						String order = obj.getString("sortOrder");
						String progress = obj
								.getString("progress");

						// Every row gets type "0". "desc" and "title" get a localized label and a
						// colon in front, e.g. desc "Win 3" becomes "<progressin text>:Win 3".
						mission.put("type", "0");
						mission.put("mission", mis);
						mission.put("name", name);
						mission.put(
								"desc",
								(new StringBuilder(
										String.valueOf(ctx
												.getString(R.string.progressin))))
										.append(":")
										.append(desc).toString());
						mission.put("progress", progress);
						mission.put("reward", reward);
						mission.put("props", props);
						mission.put("status", status);
						mission.put("icon", icon);
						mission.put("sortOrder", order);
						mission.put(
								"title",
								(new StringBuilder(
										String.valueOf(ctx
												.getString(R.string.describe))))
										.append(":")
										.append(name).toString());
						// Status "0" gives the gray incomplete button and "1" the green claimable
						// one. Any other value, including "2", gives the completed frame.
						if (status.equals("0"))
						{
							mission.put("buttonImage",
									Integer.valueOf(R.drawable.gray_button_9));
							mission.put("buttonText", ctx
									.getString(R.string.incomplete));
						}
						else if (status.equals("1"))
						{
							mission.put("buttonImage",
									Integer.valueOf(R.drawable.function_button_green_down));
							mission.put("buttonText", ctx
									.getString(R.string.getable));
						}
						else
						{
							mission.put("buttonImage",
									Integer.valueOf(R.drawable.market_num_frame));
							mission.put("buttonText", ctx
									.getString(R.string.complete));
						}
						(new StringBuilder(
								String.valueOf(ctx
										.getString(R.string.progressin))))
								.append(":").toString();
						this.missions.add(mission);
					}

				} catch (JSONException jsonexception)
				{
					Logger.error(this, jsonexception);
					phpresponse
							.setError((new StringBuilder(String.valueOf(AppStartup
									.getTag())))
									.append(" parse missions").toString());
				}
			}
			return;
		}
	}

	final void applyMoneyResponse(PhpResponse phpresponse)
	{
		JSONObject jsonobject = JsonHelper.getObject(phpresponse.data, "ret");
		if (jsonobject == null)
		{
			phpresponse.setError((new StringBuilder(String.valueOf(AppStartup
					.getTag()))).append(" null ret").toString());
		}
		else if (1 != JsonHelper.getInt(jsonobject, "result", 0))
		{
			phpresponse.code = 1;
		}
		else
		{
			// The sentinel default marks a missing "mmoney" field
			long money = JsonHelper.getLong(jsonobject, "mmoney", 0x7ffffffffffffffaL);
			if (money == 0x7ffffffffffffffaL)
			{
				phpresponse.setError((new StringBuilder(String.valueOf(AppStartup
						.getTag()))).append(" null money").toString());
			}
			else
			{
				// The balance is stored whenever "mmoney" is present. For example, money 500 sets
				// status 0 and stores 500 for RewardCallback's toast, while money 0 leaves status
				// at -1.
				MessageCenter.getInstance().setMmoney(money);
				long obtainedMoney = JsonHelper
						.getLong(jsonobject, "money", 0L) - 0L;
				if (obtainedMoney > 0L)
				{
					status = 0;
					MessageCenter.getInstance().setEveryDayAcca((int) obtainedMoney);
				}
			}
		}
	}

	/**
	 * Copies "reward" onto rewardcallback before checking errno, so the reward text is set even
	 * when the claim fails.
	 */
	void applyAwardResponse(PhpResponse phpresponse,
			RewardCallback rewardcallback, String mission)
	{
		JSONObject jsonobject = JsonHelper.getObject(phpresponse.data, "ret");
		if (jsonobject == null)
		{
			phpresponse.setError("null ret");
		}
		else
		{
			int errno = JsonHelper.getInt(jsonobject, "errno",
					0x7ffffffa);
			rewardcallback.reward = JsonHelper.getString(jsonobject, "reward", "");
			// A missing "errno" defaults to 0x7ffffffa and takes the default branch like any
			// non-zero errno: status takes that value and the response gets an error.
			switch (errno)
			{
			case 0:
				status = 0;
				return;
			default:
				status = errno;
				phpresponse.setError("error errno");
				break;
			}
		}
	}

	/**
	 * One map per row, read by the adapter and MissionComparator. RewardCallback later rewrites
	 * its "status", "buttonImage" and "buttonText" entries.
	 */
	public ArrayList missions;
	/**
	 * Holds -1 until a money or claim reply succeeds, 0 after success, or the claim's errno.
	 * RewardCallback compares it with 0 and 2.
	 */
	public int status;
	public Map imageCache;
}
