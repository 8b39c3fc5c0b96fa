/*
 * Logs a MobclickAgent close event, with the menu's activity as context, each time the room menu
 * popup is dismissed.
 */
package com.solratro;

import android.widget.PopupWindow;

import com.umeng.analytics.MobclickAgent;

class MenuDismissListener implements PopupWindow.OnDismissListener{

	final RoomMenuPopup menu;
	
	MenuDismissListener(RoomMenuPopup menu) {
		this.menu=menu;
	}
	
	@Override
	public void onDismiss() {
		MobclickAgent.onEvent(menu.activity,"game_menu_close","菜单关闭菜单");
	}
}
