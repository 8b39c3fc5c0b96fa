/*
 * Delayed app message that, when delivered, starts a PlayRewardRequest for its mode through
 * SyncTaskLauncher; the request reaches the activity through this task.
 */
package com.dorraro;

import com.lanveria.common.AppMessage;
import com.lanveria.common.SyncTaskLauncher;

class RewardDialogTask extends AppMessage
{
	final RoomActivity activity;
	private final int mode;
	
	RewardDialogTask(RoomActivity activity, final int delay, final Object token, int mode)
	{
		super(delay, token);
		this.activity = activity;
		this.mode  = mode;
	}

	@Override
	public void onMessage(int what, Object obj)
	{
		SyncTaskLauncher.start(activity, "", false, new PlayRewardRequest(this,mode));
	}
}
