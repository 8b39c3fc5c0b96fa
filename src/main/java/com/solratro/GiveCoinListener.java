/*
 * Handles the give-coin button of the user info popup by sending popup.chipAmount to the target's
 * seat over the room socket. When MessageCenter refuses the send, it shows the send-money alert
 * instead. Every path past the fast-click check ends by closing the popup.
 */
package com.solratro;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.LanveriaApp;
import com.lanveria.message.MessageCenter;
import com.dorraro.RoomActivity;
import com.dorraro.message.ChatController;
import com.dorraro.message.RoomPlayerManager;

class GiveCoinListener implements View.OnClickListener {
	
	GiveCoinListener(UserInfoPopupWindow userInfoPopupWindow) {
		popup = userInfoPopupWindow;
	}
	
	final UserInfoPopupWindow popup;
	
	@Override
	public void onClick(View view) {
		if (AccountUtil.isFastClick()) {
			return;
		}
		// Giving to oneself, logging in with login type 1, or not being seated closes the popup
		// without sending anything or showing a toast.
		if (popup.isSelf || MessageCenter.getInstance().getLoginType() == 1 || !ChatController.getInstance().isSeated()) {
			popup.close();
			return;
		}
		if (MessageCenter.getInstance().canSendMoney(0L, 0L) && ChatController.getInstance().isSeated()) {
			int seatId = ChatController.getInstance().getSeatId();
			RoomPlayerManager.getInstance().getPlayer(seatId);
			int tid = MessageCenter.getInstance().getTid();
			int target = popup.userData.getSeatId();
			if (((RoomActivity) popup.getActivity()).getSocket() != null) {
				((RoomActivity) popup.getActivity()).getSocket().sendMoney(tid, target, -1,
					popup.chipAmount, 1, "", 0);
				// The send time is recorded only when the socket exists; with no socket nothing is
				// sent and no toast appears.
				MessageCenter.getInstance().setLastSendMoneyTime(System.currentTimeMillis());
			}
		} else {
			String message = ((RoomActivity) popup.getActivity()).getResources().getString(R.string.sendmoneyalert);
			LanveriaApp.getInstance().showToast(message);
		}
		com.umeng.analytics.b.g(popup.roomActivity, "game_give_coin", "点击赠送金币");
		popup.close();
	
	}

}
