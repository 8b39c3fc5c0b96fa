package com.dorraro;

import com.lanveria.common.AppMessage;

/**
 * Delayed app message that, when delivered, shows the activity's exitDialog as popup 133.
 */
class ShowHallTask extends AppMessage
{
	final RoomActivity activity;
	
	ShowHallTask(RoomActivity activity, final int delay, final Object token)
	{
		super(delay, token);
		this.activity = activity;
	}

	@Override
	public void onMessage(int what, Object obj)
	{
		activity.showPopup(133, activity.exitDialog);
	}
}
