/*
 * Gives the room-menu rows pressed feedback. On ACTION_DOWN the tapped row's icon gets its pressed
 * drawable, and on ACTION_UP it gets the normal one; other actions change nothing. The
 * back-to-list icon is left unchanged for SINA and FB_TL logins, whose row does not lead to the
 * room list.
 */
package com.solratro;

import android.view.MotionEvent;
import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.login.LoginType;

class MenuTouchListener implements View.OnTouchListener{

	final RoomMenuPopup menu;
	
	MenuTouchListener(RoomMenuPopup menu) {
		this.menu=menu;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int i=view.getId();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (i==R.id.room_set) {
				menu.iconSet.setBackgroundResource(R.drawable.room_menu_set_pressed);
			}else if (i==R.id.stand) {
				menu.iconStand.setBackgroundResource(R.drawable.room_menu_up_pressed);
			}else if (i==R.id.back_to_list) {
				if (LanveriaApp.getLoginMethod()!=LoginType.SINA && LanveriaApp.getLoginMethod()!=LoginType.FB_TL) {
					menu.iconBackList.setBackgroundResource(R.drawable.room_menu_back_pressed);
				}
			}else if (i==R.id.back_to_hall) {
				menu.iconBackHall.setBackgroundResource(R.drawable.room_menu_out_pressed);
			}else if (i==R.id.change_lay) {
				menu.iconChange.setBackgroundResource(R.drawable.lay_change_but_pressed);
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (i==R.id.room_set) {
				menu.iconSet.setBackgroundResource(R.drawable.room_menu_set);
			}else if (i==R.id.stand) {
				menu.iconStand.setBackgroundResource(R.drawable.room_menu_up);
			}else if (i==R.id.back_to_list) {
				if (LanveriaApp.getLoginMethod()!=LoginType.SINA && LanveriaApp.getLoginMethod()!=LoginType.FB_TL) {
					menu.iconBackList.setBackgroundResource(R.drawable.room_menu_back);
				}
			}else if (i==R.id.back_to_hall) {
				menu.iconBackHall.setBackgroundResource(R.drawable.room_menu_out);
			}else if (i==R.id.change_lay) {
				menu.iconChange.setBackgroundResource(R.drawable.lay_change_but);
			}
		}
		// Returning false leaves the event unconsumed, so the row still receives its click and
		// MenuClickListener runs.
		return false;
	}
}
