/*
 * Dialog result listener that sends MobclickAgent events and then either leaves or stays. Result 0
 * logs the leave events and calls requestLeaveRoom; any other result logs the continue events and
 * does nothing else.
 */
package com.dorraro;

import android.text.TextUtils;

import com.lanveria.common.DialogResultListener;
import com.lanveria.message.MessageCenter;
import com.umeng.analytics.MobclickAgent;

class ExitRoomCallback implements DialogResultListener
{
	final RoomActivity activity;

	ExitRoomCallback(RoomActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResult(int dialogId, int result)
	{
		if (0 == result) {
			// The event id is "game-" plus the button text, so the id changes whenever the
			// displayed text changes.
			String key2 = "game-"+activity.goAwayText;
			MobclickAgent.onEvent(activity,key2,activity.goAwayText);
			// A non-empty private room id adds one extra event in either branch.
			if(!TextUtils.isEmpty(MessageCenter.getInstance().getPrivateRoomId())){
				String key = "peron_room";
				String value = "房主退出私人房离开按钮点击次数（房主的耐心度）";
				MobclickAgent.onEvent(activity, key, value);	
			}	
			activity.requestLeaveRoom();
		} else {
			//友盟打点，私人房中房主点击继续玩牌时记录一次
			if(!TextUtils.isEmpty(MessageCenter.getInstance().getPrivateRoomId())){
				String key3 = "peron_room2";
				String value3 = "房主退出私人房继续玩牌按钮点击次数（房主的耐心度)";
				MobclickAgent.onEvent(activity, key3, value3);	
			}
			String key1 = "game-"+activity.continueText;
			MobclickAgent.onEvent(activity, key1, activity.continueText);	
			
		}
	}
}
