/*
 * Delayed app message that, when delivered, calls onResume on the RoomNetworkMonitor only if its
 * activity allows a popup right now; otherwise nothing happens.
 */
package com.dorraro;

import com.lanveria.common.AppMessage;

class DelayedResumeTask extends AppMessage
{
	final RoomNetworkMonitor gameActivity;
	
	DelayedResumeTask(RoomNetworkMonitor gameActivity, final int delayMillis, final Object token)
	{
		super(delayMillis, token);
		this.gameActivity = gameActivity;
	}

	@Override
	public void onMessage(int what, Object obj)
	{
		if (gameActivity.activity.canShowPopup()) {
			gameActivity.onResume();
		}
	}

}
