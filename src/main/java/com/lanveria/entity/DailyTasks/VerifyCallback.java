/*
 * Connects the verify popup to the money request. A submitted code reruns startSetMoney with the
 * same RewardCallback, so the reply comes back to the popup's owner. Closing the window shows a
 * try-again banner.
 */
package com.lanveria.entity.DailyTasks;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.solratro.VerifyListener;

class VerifyCallback
  implements VerifyListener
{

	@Override
  public void submitCode(String code)
	{
		owner.adapter.manager.startSetMoney(owner.adapter.activity, owner, code);
	}

	@Override
  public void hideWindow()
	{
		LanveriaApp.getInstance().showBanner(
				owner.adapter.activity.getString(R.string.try_again));
	}

	VerifyCallback(RewardCallback rewardcallback)
	{
		super();
		owner = rewardcallback;
	}

	final RewardCallback owner;
}
