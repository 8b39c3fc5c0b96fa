/*
 * Dialog result listener for result 0. With the FANTI login method it opens the market dialog.
 * With any other login method it logs an analytics event, sets roomMode 2 and goes back. Other
 * results are ignored.
 */
package com.dorraro;

import com.lanveria.common.LanveriaApp;
import com.lanveria.common.DialogResultListener;
import com.lanveria.login.LoginType;
import com.umeng.analytics.MobclickAgent;

class ShopCallback implements DialogResultListener
{
	final RoomActivity activity;

	ShopCallback(RoomActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResult(int dialogId, int result)
	{
		if (0 == result) {
			if(LanveriaApp.getLoginMethod().equals(LoginType.FANTI)){
				activity.showMarketDialog();
			}else{
				MobclickAgent.onEvent(activity, "btn_less_money", "金币不足进入商城");
				activity.roomMode = 2;
				activity.back();
			}
		}
	}
}
