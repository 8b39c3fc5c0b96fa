/*
 * Handles the add-friend button of the user info popup by running a chain of guard checks against
 * the chat controller, the local room player and the target's data. At the first check that fails
 * it shows a toast and closes the popup. When every check passes it sends a friend request over
 * the room socket, also starts FriendRequestTask for targets whose account type is 0, and records
 * the request time. Every path except a rapid repeat click ends by closing the popup.
 */
package com.solratro;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.message.MessageCenter;
import com.dorraro.RoomActivity;
import com.dorraro.message.ChatController;
import com.dorraro.message.RoomPlayer;
import com.dorraro.message.RoomPlayerManager;

class AddFriendListener implements View.OnClickListener {

	AddFriendListener(UserInfoPopupWindow userInfoPopupWindow) {
		popup = userInfoPopupWindow;
	}
	
	final UserInfoPopupWindow popup;
	
	@Override
	public void onClick(View view) {
		// A rapid repeat click is dropped without closing the popup.
		if (AccountUtil.isFastClick()) {
			return;
		}
		// Tapping the caller's own seat does nothing but close the popup.
		if (ChatController.getInstance().getSeatId() == popup.userData.getSeatId()) {
			popup.close();
			return;
		}
		com.umeng.analytics.b.g(popup.roomActivity, "game_become_friend", "点击加好友");
		if (ChatController.getInstance().isInGame()) {
			if (ChatController.getInstance().isFriendEnabled()) {
				RoomPlayer localPlayer = RoomPlayerManager.getInstance()
						.getPlayer(ChatController.getInstance().getSeatId());
				if (localPlayer != null) {
					int pState;
					int roomPlayerId;
					// State and uid are read together under the player's lock, so both values come
					// from the same moment.
					synchronized (localPlayer) {
						pState = localPlayer.getState();
						roomPlayerId = localPlayer.getUid();
					}
					// While the local player is in state 0 or 21 the request is refused. The
					// message depends on whether the login type is 1, the same choice made below
					// for a player who is seated outside a game.
					if (0 == pState || 21 == pState) {
						if (MessageCenter.getInstance().getLoginType() == 1) {
							LanveriaApp.getInstance()
									.showToast(
											LanveriaApp.getInstance()
													.getString(
															R.string.friend_notify2));
						} else {
							LanveriaApp.getInstance()
									.showToast(
											LanveriaApp.getInstance()
													.getString(
															R.string.friend_notify3));
						}
						popup.close();
						return;
					}
					if (ChatController.getInstance().isFriend(
							popup.userData.getUid())) {
						LanveriaApp.getInstance()
								.showToast(
										LanveriaApp.getInstance().getString(
												R.string.friend_notify5));
						popup.close();
						return;
					}
					if (!ChatController.getInstance().hasFreeFriendSlot()) {
						LanveriaApp.getInstance()
								.showToast(
										LanveriaApp.getInstance().getString(
												R.string.friend_notify6));
						popup.close();
						return;
					}
					if (popup.userData.getState() == 21) {
						LanveriaApp.getInstance()
								.showToast(
										LanveriaApp.getInstance().getString(
												R.string.friend_notify9));
						popup.close();
						return;
					}
					if (!popup.canAddFriend) {
						popup.close();
						return;
					}
					// Only account type 0 gets the extra server request; the socket request below
					// is sent for every account type.
					if (popup.userData.getAccountType() == 0) {
						SyncTaskLauncher.start(popup.roomActivity, null,
								false, new FriendRequestTask(this));
					}

					((RoomActivity) popup.getActivity()).getSocket().sendFriendRequest(
							MessageCenter.getInstance().getTid(),
							popup.userData.getSeatId(), roomPlayerId,
							popup.userData.getUid(), "");
					ChatController.getInstance().setLastFriendRequestTime(System.currentTimeMillis());
					Logger.d("Friend", "添加好友请求");
					popup.close();
				} else {
					// With no local player on the caller's seat, nothing is sent and no toast is
					// shown.
					popup.close();
				}
			} else {
				LanveriaApp.getInstance().showToast(
						LanveriaApp.getInstance()
								.getString(R.string.friend_notify4));
				popup.close();
				return;
			}
		} else if (!ChatController.getInstance().isSeated()) {
			LanveriaApp.getInstance().showToast(
					LanveriaApp.getInstance().getString(R.string.friend_notify1));
			popup.close();
			return;
		} else {
			if (MessageCenter.getInstance().getLoginType() == 1) {
				LanveriaApp.getInstance().showToast(
						LanveriaApp.getInstance().getString(R.string.friend_notify2));
			} else {
				LanveriaApp.getInstance().showToast(
						LanveriaApp.getInstance().getString(R.string.friend_notify3));
			}
			popup.close();
			return;
		}

	}

}
