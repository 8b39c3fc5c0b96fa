/*
 * Visited once per player by forEachPlayer, it keeps in popup.minBet the smallest total of chips
 * plus current bet among the players.
 */
package com.solratro;

import com.dorraro.message.MessageListener;
import com.dorraro.message.RoomPlayer;

/**
 * 最小下注额注册
 *
 */
class MinimumBetListener implements MessageListener {
	final ChipInPopupWindow popup;

	MinimumBetListener(ChipInPopupWindow chipInPopupWindow) {
		this.popup = chipInPopupWindow;
	}

	/**
	 * 设置最小下注额注册
	 * 
	 * @see com.dorraro.message.MessageListener#visit(int,
	 *      com.dorraro.message.RoomPlayer)
	 */
	@Override
	public boolean onPlayer(int id, RoomPlayer player) {
		long playerMoney;
		if (player != null) {
			synchronized (player) {
				playerMoney = player.getChips() + player.getCurrentBet();
			}
		} else {
			playerMoney = 0;
		}
		// A minBet of 0 counts as unset and takes the first value: 0, then 500, then 300 leaves
		// 300. A null player counts as 0.
		popup.minBet = popup.minBet == 0l ? playerMoney
				: (popup.minBet <= playerMoney ? popup.minBet
						: playerMoney);
		return true;
	}
}
