/*
 * Dispatches clicks on the interact screen by comparing the clicked view with the activity's tabs
 * and buttons. The friends tab shows tab -1 only for non-guest accounts, and the dongtai tab shows
 * tab 1. Send calls sendGift for the selected friend, track asks MessageCenter to track the
 * friend's table and leaves the screen, and delete opens a confirmation popup with a
 * DeleteFriendConfirmListener. Each branch also logs an analytics event.
 */
package com.lanveria.entity.interact;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.message.MessageCenter;
import com.solratro.ConfirmPopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

class InteractClickListener implements View.OnClickListener{
	final InteractActivity activity;
	
	InteractClickListener(InteractActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if (this.activity.friendsTab.equals(view)) {
			MobclickAgent.onEvent(this.activity, "btn_paiyou", "牌友");
			if(!AccountUtil.isGuest()){
			    activity.showTab(-1);
			}
		} else if (this.activity.dongtaiTab.equals(view)) {
			MobclickAgent.onEvent(this.activity, "btn_dongtai", "牌友动态");
			activity.showTab(1);
		} else if (this.activity.sendButton.equals(view)) {
			// A receivableCount of 0 shows a banner instead of sending.
			if (this.activity.receivableCount == 0) {
				LanveriaApp.getInstance().showBanner(this.activity.getString(R.string.sendmoney_info_no));
			} else {
				// The selected friend's mid is passed both as text and as an int, with mode 1; the
				// dongtai list passes mode 0 instead.
				this.activity.sendGift("" + ((Map) this.activity.friendAdapter.items.get(this.activity.selectedIndex)).get("mid"), ((Integer) ((Map) this.activity.friendAdapter.items.get(this.activity.selectedIndex)).get("mid")).intValue(), 1);
				MobclickAgent.onEvent(this.activity, "btn_send_present", "赠送神秘礼物");
			}
		} else if (this.activity.trackButton.equals(view)) {
			// The tid is parsed from its text form, and the table is tracked before leaving the
			// screen.
			int tableId = ScreenUtils.getInt("" + ((Map) this.activity.friendAdapter.items.get(this.activity.selectedIndex)).get("tid"));
			MessageCenter.getInstance().trackTable(tableId);
			this.activity.leaveForTracking();
			MobclickAgent.onEvent(this.activity, "btn_where", "追踪");
		} else if (this.activity.deleteButton.equals(view)) {
			MobclickAgent.onEvent(this.activity, "btn_delete", "删除好友");
			// An empty friend list opens no popup.
			if (this.activity.interactManager.getFriendList().size() >= 1) {
				Map friend = (Map) this.activity.interactManager.getFriendList().get(this.activity.selectedIndex);
				// The friend's name fills the format placeholder of friend_delnotify, and 1002 is
				// the popup id passed to showPopup.
				this.activity.showPopup(1002, new ConfirmPopupWindow(this.activity, String.format(LanveriaApp.getInstance().getString(R.string.friend_delnotify), new Object[]{friend.get("name")}), new DeleteFriendConfirmListener(this, friend)));
			}
		}

	}
}
