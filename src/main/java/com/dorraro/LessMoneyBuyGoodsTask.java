/*
 * Delayed app message that, on delivery, opens a RoomMoneyLessBuyGoodsPopUpWindow with the
 * room_money_less3 text under popup id 133. Its result goes to a LessMoneyCallback that points
 * back to this task.
 */
package com.dorraro;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppMessage;
import com.solratro.RoomMoneyLessBuyGoodsPopUpWindow;

class LessMoneyBuyGoodsTask extends AppMessage
{
	final RoomActivity activity;
	
	LessMoneyBuyGoodsTask(RoomActivity activity, final int delay, final Object token)
	{
		super(delay, token);
		this.activity = activity;
	}

	@Override
	public void onMessage(int what, Object obj)
	{
		String tips1 = activity.getString(R.string.room_money_less3);
		activity.showPopup(133, new RoomMoneyLessBuyGoodsPopUpWindow(activity, tips1, new LessMoneyCallback(this)));
	}
}
