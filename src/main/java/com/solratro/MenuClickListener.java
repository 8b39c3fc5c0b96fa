/*
 * Handles taps on the five room-menu rows. Each tap first closes the menu, logs a MobclickAgent
 * event, and then opens settings, a stand-up or exit confirmation or the market dialog, or
 * switches orientation. Confirmation dialogs get a callback object that holds this listener and
 * reaches the menu's RoomActivity through it. Exit texts come from RoomMenuPopup.buildExitMessage,
 * which also fills the menu's two button-text fields that the dialog reads.
 */
package com.solratro;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.BasePopup;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.login.LoginType;
import com.lanveria.message.MessageCenter;
import com.dorraro.RoomActivity;
import com.dorraro.message.ChatController;
import com.dorraro.message.MatchManager;
import com.dorraro.message.PlayerManager;
import com.dorraro.message.RoomPlayer;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

class MenuClickListener implements View.OnClickListener{

	final RoomMenuPopup menu;
	
	MenuClickListener(RoomMenuPopup menu) {
		this.menu=menu;
	}
	
	@Override
	public void onClick(View v) {
		// The popup is closed before any branch runs, so every action below starts with the menu
		// already dismissed.
		menu.close();
		switch (v.getId()) {
		case R.id.room_set:
			MobclickAgent.onEvent(menu.activity,"game_menu_set","菜单设置");
			menu.activity.showPopup(137,
					new RoomSetPopUpWindow(menu.activity), 0,
					ScreenUtils.dpToPx(175), 0, R.style.RoomSetPopAni);
			break;
		case R.id.stand:
			MobclickAgent.onEvent(menu.activity,"game_menu_stand","菜单起身");
			String message = "";
			// The value -1 remains when no player sits on the current seat, so in that case the
			// match branch's state != 21 test passes.
			int state = -1;
			RoomPlayer player = PlayerManager.getInstance().getPlayer(
					ChatController.getInstance().getSeatId());
			if (player != null) {
				// The state is read while holding the player's monitor, as buildExitMessage also
				// does.
				synchronized (player) {
					state = player.getState();
				}
			}
			// Outside a match (status 0) the text depends on room type and state: in room type 0,
			// states 22, 2 and 0 or being out of the round give stand_confirm, and for example
			// state 5 in the round gives stand_confirm_game.
			if (ChatController.getInstance().getSeatId() > 0
					&& MatchManager.getInstance().getMatchStatus() == 0) {
				if (player != null) {
					if (MessageCenter.getInstance().getRoomType() == 0) {
						if (state == 22
								|| state == 2
								|| state == 0
								|| ChatController.getInstance().isOutOfRound()) {
							message = LanveriaApp.getInstance().getString(
									R.string.stand_confirm);
						} else {
							message = LanveriaApp.getInstance().getString(
									R.string.stand_confirm_game);
						}
					} else if (MessageCenter.getInstance().getRoomType() == 1) {
						message = LanveriaApp.getInstance()
								.getString(R.string.stand_confirm);
					}
				}
				// The button texts are set even when message stays empty (no player, or a room
				// type other than 0 or 1), although no dialog is then shown.
				menu.leftButtonText = menu.activity
						.getString(R.string.watch);
				menu.rightButtonText = menu.activity
						.getString(R.string.go_on_play);
			} else if (ChatController.getInstance().getSeatId() > 0
					&& MatchManager.getInstance().getMatchStatus() == 1
					&& state != 21) {
				message = LanveriaApp.getInstance().getString(
						R.string.match_stand);
				menu.leftButtonText = LanveriaApp.getInstance().getString(
						R.string.submit);
				menu.rightButtonText = LanveriaApp.getInstance().getString(
						R.string.go_on_match);
			}
			// An empty message means no confirmation applies, so nothing is shown. Confirming the
			// dialog hands control to StandConfirmCallback.
			if (!"".equals(message)) {
				((RoomActivity)menu.getActivity()).showPopup(113, new ConfirmPopupWindow(menu.getActivity(),
						message, menu.leftButtonText, menu.rightButtonText,
						new StandConfirmCallback(this)));
			}
			// The menuShown flag is reset whether or not a dialog opened.
			ChatController.getInstance().menuShown = false;
			break;
		case R.id.back_to_list:
			// SINA logins only close the menu, FB_TL logins open the market dialog, and any other
			// login is asked to confirm returning to the room list.
			if (LanveriaApp.getLoginMethod() == LoginType.SINA){
				menu.close();
			}else if (LanveriaApp.getLoginMethod()==LoginType.FB_TL) {
				MobclickAgent.onEvent(menu.activity, "点击房间菜单商城", "点击房间菜单商城");
				menu.activity.showMarketDialog();
				menu.close();
			}else{
				// buildExitMessage(v) comes before the two button-text fields in the argument
				// list, so Java's left-to-right evaluation sets those fields before they are read.
				MobclickAgent.onEvent(menu.activity,"game_menu_return_halllist","菜单返回房间列表");
				((RoomActivity)menu.getActivity()).showPopup(113, new ConfirmPopupWindow(menu.getActivity(),
						menu.buildExitMessage(v), menu.leftButtonText, menu.rightButtonText,
						new ReturnListCallback(this)));
			}
			break;
		case R.id.back_to_hall:
			// As with the list row, buildExitMessage runs before the button fields are read, and v
			// tells it the hall row was tapped.
			MobclickAgent.onEvent(menu.activity,"game_menu_return_hall","菜单返回大厅");
			((RoomActivity)menu.getActivity()).showPopup(113, new ConfirmPopupWindow(menu.getActivity(),
					menu.buildExitMessage(v), menu.leftButtonText, menu.rightButtonText,
					new ReturnHallCallback(this)));
			break;
		case R.id.change_lay:
			 // close the open room popups before switching orientation
			 List<BasePopup> tempPopups = menu.activity.getPopups(10,
					 130, 132);
			 // Only popups that are showing get closed; a null or empty result and null entries
			 // are skipped.
			 if (tempPopups != null && tempPopups.size() > 0) {
				 for (BasePopup tempPopup : tempPopups) {
					 if (tempPopup != null && tempPopup.isShowing()) {
						 tempPopup.close();
					 }
				 }
			 }
			MobclickAgent.onEvent(menu.activity,"game_menu_change_orientation","菜单切换横竖版");
			menu.activity.setLoading(false);
			menu.activity.switchOrientation();
			ChatController.getInstance().menuShown = false;
			break;
		}
		
	}
}
