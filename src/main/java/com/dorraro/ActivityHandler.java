/*
 * Android Handler holding a RoomActivity; handleMessage only passes each message on to the base
 * Handler.
 */
package com.dorraro;

import android.os.Handler;
import android.os.Message;

class ActivityHandler extends Handler
{
	final RoomActivity activity;
	
	ActivityHandler(RoomActivity activity) 
	{ 
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
	}
}
