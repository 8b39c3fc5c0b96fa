/*
 * Handles clicks on the daily tab and on the friend and nation sub-tabs of the board screen. Each
 * known tab disables itself, saves the previous filter value and sets the new one. The sub-tabs
 * also log an analytics event named for the current game type. The screen is then redrawn and told
 * which tab was clicked, while fast repeat clicks are ignored.
 */
package com.lanveria.entity.billboard;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.umeng.analytics.MobclickAgent;

class TabClickListener2 implements View.OnClickListener {
	final BillboardSubActivity activity;

	TabClickListener2(BillboardSubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (!AccountUtil.isFastClick()) {
			switch (view.getId()) {
			case R.id.billboard_daily_tap:
				this.activity.dailyTab.setEnabled(false);
				this.activity.previousDailyType = this.activity.dailyType;
				this.activity.dailyType = 1;
				break;
			case R.id.sub_tap1:
				if (this.activity.gameType == 1)
					MobclickAgent.onEvent(this.activity,
							"btn_property_friend_board", "总资产好友排行");
				else if (this.activity.gameType == 2)
					MobclickAgent.onEvent(this.activity,
							"btn_win_friend_board", "大赢家好友排行");
				else if (this.activity.gameType == 3) {
					MobclickAgent.onEvent(this.activity,
							"btn_king_of_gambler_friend_board", "赌王好友排行");
				}
				this.activity.friendTab.setEnabled(false);
				this.activity.previousFriendType = this.activity.friendType;
				// The friend tab sets friendType to 2 and the nation tab sets it to 1, matching
				// their analytics event names.
				this.activity.friendType = 2;
				break;
			// The default case returns before updateBoardView, so a click from any other view
			// changes nothing.
			default:
				return;
			case R.id.sub_tap2:
				if (this.activity.gameType == 1)
					MobclickAgent.onEvent(this.activity,
							"btn_property_nation_board", "总资产全国排行");
				else if (this.activity.gameType == 2)
					MobclickAgent.onEvent(this.activity,
							"btn_win_nation_board", "大赢家全国排行");
				else if (this.activity.gameType == 3)
					MobclickAgent.onEvent(this.activity,
							"btn_king_of_gambler_nation_board", "赌王全国排行");
				this.activity.nationTab.setEnabled(false);
				this.activity.previousFriendType = this.activity.friendType;
				this.activity.friendType = 1;
				break;
			}
			this.activity.updateBoardView();
			this.activity.onTabClicked(view.getId());
		}
	}
}
