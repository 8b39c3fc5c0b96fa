/*
 * Activity hooks that track screen state in LanveriaApp.notificationsEnabled: turning the screen
 * on or unlocking the device sets it true, and turning the screen off sets it false.
 */
package com.dorraro;

import com.lanveria.ActivityHooks;
import com.lanveria.common.LanveriaApp;

class SoundStateListener implements ActivityHooks
{
	final RoomActivity activity;
	
	SoundStateListener(RoomActivity activity) 
	{ 
		this.activity = activity;
	}

	@Override
	public void onScreenOn()
	{
		LanveriaApp.getInstance().notificationsEnabled = true;
	}
	
	@Override
	public void onScreenOff()
	{
		LanveriaApp.getInstance().notificationsEnabled = false;
	}
	
	@Override
	public void onUserPresent()
	{
		LanveriaApp.getInstance().notificationsEnabled = true;
	}

}
