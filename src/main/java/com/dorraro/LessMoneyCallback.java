/*
 * Dialog listener that leaves the room for either of two results: 0 sets roomMode 2, 1 sets
 * roomMode 0, and any other result does nothing.
 */
package com.dorraro;

import com.lanveria.common.DialogResultListener;

class LessMoneyCallback implements DialogResultListener
	{
		final LessMoneyBuyGoodsTask parentTask;
		
		LessMoneyCallback(LessMoneyBuyGoodsTask parentTask) 
		{ 
			this.parentTask = parentTask;
		}

		@Override
		public void onResult(int dialogId, int result)
		{
			if (result == 0) {
				// The activity is reached through the parent task's activity field.
				parentTask.activity.roomMode = 2;
				parentTask.activity.requestLeaveRoom();
			} else if (result == 1) {
				parentTask.activity.roomMode = 0;
				parentTask.activity.requestLeaveRoom();
			}
		}
	}
