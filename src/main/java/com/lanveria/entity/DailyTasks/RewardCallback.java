/*
 * Turns the outcome of a claim or money request for one adapter row into UI changes. It updates
 * that row's map, re-sorts the adapter's tasks, shows toasts or banners, and keeps MessageCenter's
 * balance and daily amount in step. It reads the manager's status, which the request tasks set
 * before calling it. It also owns the verify popup that MoneySetTask's 2001 and 2002 replies lead
 * to, and VerifyCallback resubmits through it.
 */
package com.lanveria.entity.DailyTasks;

import android.content.Context;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.message.MessageCenter;
import com.solratro.VerifyPopup;

import java.util.Collections;
import java.util.Map;

import org.json.JSONArray;

class RewardCallback
  implements ServiceCallback
{

	public RewardCallback(DailyTasksAdapter adapter, int position, String type, String extraReward)
	{
		super();
		this.adapter = adapter;
		this.position = position;
		this.type = type;
		this.extraReward = extraReward;
	}

	@Override
  public void onFailure(int code, String msg)
	{
		Logger.d(this, "onUserDefineError");
		// errorCode is set only by MoneySetTask. 2001 creates the popup once and attaches a new
		// VerifyCallback each time. 2002 reuses the existing popup and does nothing if there is
		// none yet.
		if (errorCode == 2001)
		{
			if (verifyPopup == null)
			{
				verifyPopup = new VerifyPopup(adapter.activity, verifyImage, validConf);
			}
			verifyPopup.setListener(new VerifyCallback(this));
			verifyPopup.show();
			return;
		} else if (errorCode == 2002)
		{
			if (verifyPopup != null)
			{
				verifyPopup.onVerifyFail();
				verifyPopup.show();
				return;
			}
		} else if (errorCode == 2000)
		{
			LanveriaApp.getInstance().showBanner(msg);
			return;
		} else
		{
			// Any other failure leaves the row unchanged but refreshes the list. For type "1" it
			// also clears the stored daily amount.
			markRowComplete(false);
			if (type.equals("1"))
			{
				MessageCenter.getInstance().setEveryDayAcca(0);
			}
			LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance()
					.getString(R.string.fail));
			return;
		}
	}

	@Override
  public void reset()
	{
		Logger.d(this, "onSucceed");
		if (verifyPopup != null)
		{
			verifyPopup.hide();
			verifyPopup = null;
		}
		// The row is updated before sorting because position indexes the list as it was before the
		// sort moves rows.
		markRowComplete(true);
		int status = adapter.manager.status;
		Collections.sort(adapter.tasks, adapter.comparator);
		if (type.equals("1"))
		{
			// Example: status 0 with a stored daily amount of 500 shows "$500 " plus the
			// tool_pay_yxb text, then clears the amount.
			if (status == 0)
			{
				LanveriaApp.getInstance().showBurstToast(
						(new StringBuilder())
								.append("$")
								.append(MessageCenter.getInstance().getEveryDayAcca())
								.append(" ")
								.append(adapter.activity
										.getString(R.string.tool_pay_yxb))
								.toString());
				MessageCenter.getInstance().setEveryDayAcca(0);
			}
			else
			{
				LanveriaApp.getInstance().showBanner(
						LanveriaApp.getInstance().getString(R.string.fail));
			}
		}
		else if (status == 0)
		{
			String s = "";
			// Other types build the toast from reward and extraReward. Reward "300" with an empty
			// extraReward gives "$300 <tool_pay_yxb text>", and both empty gives an empty toast. A
			// non-empty reward is also added to the local balance.
			if (!extraReward.equals("") && !reward.equals(""))
			{
				s = (new StringBuilder())
						.append("$")
						.append(reward)
						.append(" ")
						.append(adapter.activity.getString(R.string.tool_pay_yxb))
						.append(" ").append(extraReward).toString();
			}
			else if (extraReward.equals("") && !reward.equals(""))
			{
				s = (new StringBuilder())
						.append("$")
						.append(reward)
						.append(" ")
						.append(adapter.activity.getString(R.string.tool_pay_yxb))
						.toString();
			}
			else if (!extraReward.equals("") && reward.equals(""))
			{
				s = extraReward;
			}
			LanveriaApp.getInstance().showBurstToast(s);
			if (!reward.equals(""))
			{
				long mmoney = MessageCenter.getInstance().getMmoney();
				MessageCenter.getInstance().setMmoney(mmoney + ScreenUtils.getLong(reward));
			}
		}
		else
		{
			LanveriaApp.getInstance().showBanner(
					adapter.activity.getString(R.string.uncomplete));
		}
		MessageCenter.getInstance().rewardUpdated = true;
		return;
	}

	@Override
  public void remove2(String msg)
	{
		// Same steps as save; the two differ only in the banner shown when status is not 2.
		Logger.d(this, "onJsonError");
		if (verifyPopup != null)
		{
			verifyPopup.onVerifyRetry();
		}
		markRowComplete(false);
		int status = adapter.manager.status;
		if (status == 2)
		{
			LanveriaApp.getInstance().showBanner(
					LanveriaApp.getInstance().getString(R.string.dailyaward_first));
		}
		else
		{
			LanveriaApp.getInstance().showBanner(
					LanveriaApp.getInstance().getString(R.string.json_err));
		}
	}

	@Override
  public void save()
	{
		Logger.d(this, "onFailed");
		if (verifyPopup != null)
		{
			verifyPopup.onVerifyRetry();
		}
		markRowComplete(false);
		int status = adapter.manager.status;
		if (status == 2)
		{
			LanveriaApp.getInstance().showBanner(
					LanveriaApp.getInstance().getString(R.string.dailyaward_first));
		}
		else
		{
			LanveriaApp.getInstance().showBanner(
					LanveriaApp.getInstance().getString(R.string.fail));
		}
	}

	@Override
  public void saveItem(String msg)
	{
		Logger.d(this, "onNetWorkError");
		if (verifyPopup != null)
		{
			verifyPopup.onVerifyRetry();
		}
		markRowComplete(false);
		LanveriaApp.getInstance().showBanner(
				LanveriaApp.getInstance().getString(R.string.network_err));
	}

	/**
	 * Changes the row only on success with status 0, using the same completed button that
	 * parseMissions gives status "2". Every call refreshes the adapter, including calls with
	 * completed false.
	 */
	public void markRowComplete(boolean completed)
	{
		Context context = LanveriaApp.getInstance().getApplicationContext();
		Map rowMap = (Map) adapter.tasks.get(position);
		int status = adapter.manager.status;
		if (completed && status == 0)
		{
			rowMap.put("status", "2");
			rowMap.put("buttonImage", Integer.valueOf(R.drawable.market_num_frame));
			rowMap.put("buttonText", context.getString(R.string.complete));
		}
		adapter.notifyDataSetChanged();
	}

	@Override
  public void load(String js)
	{
		if (verifyPopup != null)
		{
			verifyPopup.onVerifyRetry();
		}
		markRowComplete(false);
		Logger.d(this, "onAbort");
	}

	/**
	 * Written by MoneySetTask before dispatch and read by onFailure.
	 */
	int errorCode;
	String verifyImage;
	JSONArray validConf;
	final DailyTasksAdapter adapter;
	private int position;
	private String type;
	private String extraReward;
	/**
	 * Filled by applyAwardResponse from the reply's "reward" field.
	 */
	public String reward;
	private VerifyPopup verifyPopup;
}
