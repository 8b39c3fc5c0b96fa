/*
 * Handles the reward buttons of BoxTaskPopup. The first button claims the treasure box when
 * ChatController's gold-box text equals the get_goldbox string; otherwise it turns that text, read
 * as a time, into a toast. The other two buttons claim entry 0 or 1 of MessageCenter's task-reward
 * list through the popup's roomHelper, using a TaskRewardCallback or a DailyRewardCallback that
 * receives the entry index.
 */
package com.solratro;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.message.MessageCenter;
import com.dorraro.RoomActivity;
import com.dorraro.message.ChatController;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

class RewardClickListener implements View.OnClickListener{
	
	final BoxTaskPopup  boxTaskPopup ;
	
	RewardClickListener(BoxTaskPopup  boxTaskPopup ) {
		this.boxTaskPopup=boxTaskPopup;
	}

	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.get_but1) {
			MobclickAgent.onEvent(boxTaskPopup.getActivity(),"btn_baoxiang_reward","点击宝箱奖励领取");
			//宝箱奖励领取
			if (LanveriaApp.getInstance().getString(R.string.get_goldbox).equals(ChatController.getInstance().getGoldBoxText())) {
				MobclickAgent.onEvent(boxTaskPopup.getActivity(),"game-宝箱奖励领取","宝箱奖励领取");
				((RoomActivity)boxTaskPopup.getActivity()).startTreasureTask(1);
			}else {
				String results="";
				String hourStr="";
				String minuteStr="";
				String secondStr="";
				String string_box_warning=LanveriaApp.getInstance().getString(R.string.box_warning);
				String[] time;
				// The text is split on ':' if it contains one and on spaces otherwise. Three parts
				// are read as hours, minutes and seconds, two parts as minutes and seconds, and
				// any other count leaves every part empty.
				if (ChatController.getInstance().getGoldBoxText().contains(":")) {
				time=ChatController.getInstance().getGoldBoxText().split(":");
				}else {
					time=ChatController.getInstance().getGoldBoxText().split(" ");
				}
				// strip one leading zero; a part that is still zero-led gets no text
				if (time!=null && time.length==3) {
					// Example "00:05:30": "00" loses one zero and, still starting with a zero,
					// gives no hours; "05" becomes "5" minutes; "30" is kept as seconds.
					if (time[0].startsWith("0")) {
						time[0]=time[0].replaceFirst("0", "");
						if (!time[0].startsWith("0")) {
							hourStr=time[0]+LanveriaApp.getInstance().getString(R.string.box_warning_hour);
						}
					}else {
						hourStr=time[0]+LanveriaApp.getInstance().getString(R.string.box_warning_hour);
					}
					if (time[1].startsWith("0")) {
						time[1]=time[1].replaceFirst("0", "");
						if (!time[1].startsWith("0")) {
							minuteStr=time[1]+LanveriaApp.getInstance().getString(R.string.box_warning_min);
						}
					}else {
						minuteStr=time[1]+LanveriaApp.getInstance().getString(R.string.box_warning_min);
					}
					if (time[2].startsWith("0")) {
						time[2]=time[2].replaceFirst("0", "");
						if (!time[2].startsWith("0")) {
							secondStr=time[2]+LanveriaApp.getInstance().getString(R.string.box_warning_sec);
						}
					}else {
						secondStr=time[2]+LanveriaApp.getInstance().getString(R.string.box_warning_sec);
					}
				}else if (time!=null && time.length==2) {
					if (time[0].startsWith("0")) {
						time[0]=time[0].replaceFirst("0", "");
						if (!time[0].startsWith("0")) {
							minuteStr=time[0]+LanveriaApp.getInstance().getString(R.string.box_warning_min);
						}
					}else {
						minuteStr=time[0]+LanveriaApp.getInstance().getString(R.string.box_warning_min);
					}
					if (time[1].startsWith("0")) {
						time[1]=time[1].replaceFirst("0", "");
						if (!time[1].startsWith("0")) {
							secondStr=time[1]+LanveriaApp.getInstance().getString(R.string.box_warning_sec);
						}
					}else {
						secondStr=time[1]+LanveriaApp.getInstance().getString(R.string.box_warning_sec);
					}
				}
				// Every '*' in box_warning is replaced by the joined parts, so for the example
				// above the toast shows 5 and 30, each followed by its unit string.
				results=string_box_warning.replace("*", hourStr+minuteStr+secondStr);
				LanveriaApp.getInstance().showToast(results);
			}
		}else if (v.getId()==R.id.get_but2||v.getId()==R.id.get_but3) {
			// The tapped button is disabled before the claim starts, so further taps on it do
			// nothing.
			v.setEnabled(false);
			String reward="";
			String props="";
			String mission="";
			String type="";
			int number=0;
			// get_but2 reads entry 0 and get_but3 reads entry 1, and number carries that index to
			// the callback. Each value is built with ""+, so a missing key becomes the text
			// "null"; if the list is too short, every string stays empty.
			if (v.getId()==R.id.get_but2) {
				if (MessageCenter.getInstance().getTaskRewards().size()>0) {
					reward=""+((Map)MessageCenter.getInstance().getTaskRewards().get(0)).get("reward");
					props=""+((Map)MessageCenter.getInstance().getTaskRewards().get(0)).get("props");
					mission=""+((Map)MessageCenter.getInstance().getTaskRewards().get(0)).get("mission");
					type=""+((Map)MessageCenter.getInstance().getTaskRewards().get(0)).get("type");
				}
			}else {
				if (MessageCenter.getInstance().getTaskRewards().size()>1) {
					reward=""+((Map)MessageCenter.getInstance().getTaskRewards().get(1)).get("reward");
					props=""+((Map)MessageCenter.getInstance().getTaskRewards().get(1)).get("props");
					mission=""+((Map)MessageCenter.getInstance().getTaskRewards().get(1)).get("mission");
					type=""+((Map)MessageCenter.getInstance().getTaskRewards().get(1)).get("type");
					number=1;
				}
			}	
			//每日登录奖励
			if ("1".equals(type)) {
				MobclickAgent.onEvent(boxTaskPopup.getActivity(),"btn_everydayAcca_reward","点击每日登录奖励");
				boxTaskPopup.roomHelper.runWithDialog(boxTaskPopup.getActivity(), new TaskRewardCallback(boxTaskPopup,number), null);
			}else {
				MobclickAgent.onEvent(boxTaskPopup.getActivity(),"btn_dailyTask_reward","点击每日任务奖励");
				boxTaskPopup.roomHelper.finishMission(boxTaskPopup.getActivity(), mission, new DailyRewardCallback(boxTaskPopup,number,props));
			}
		}
	}
}
