/*
 * Receives battery broadcasts and draws the activity's batteryIcon as a solid bar that follows the
 * charge. The constructor reads the given view's paddings and layout width once. Each broadcast
 * then widens the left padding so the fill shrinks from the left, and it turns the fill red below
 * a quarter charge.
 */
package com.dorraro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.widget.ImageView;

class BatteryLevelReceiver extends BroadcastReceiver
{
	private int maxWidth;
	private int paddingLeft = 6;
	private int paddingRight = 4;
	private int paddingTop = 4;
	private int paddingBottom = 4;
	final RoomActivity activity;	
	
	public BatteryLevelReceiver(RoomActivity activity, ImageView batteryText)
	{
		this.activity = activity;
		paddingLeft = batteryText.getPaddingLeft();
		paddingRight = batteryText.getPaddingRight();
		paddingTop = batteryText.getPaddingTop();
		paddingBottom = batteryText.getPaddingBottom();
		// Usable fill width is the layout width minus the original side paddings.
		maxWidth = (int) (batteryText.getLayoutParams().width - paddingLeft - paddingRight);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{ 
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);  
		int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);  
		// Missing extras default to -1, so an intent with no level, or with a scale of zero, is
		// ignored.
		if (level >=0 && scale > 0) {  
    	    	float batteryPercent = level*1f / scale;
    	    	
	        ColorDrawable batteryDrawable = new ColorDrawable(0xffffffff);
	        if (batteryPercent < 0.25f) {
	        	batteryDrawable = new ColorDrawable(0xffff0000);
	        }
	        activity.batteryIcon.setImageDrawable(batteryDrawable);
	        
	        // 左内边距随剩余电量变化，缩短电量条
	        int width = (int) (1.0 * maxWidth * (1.0 - batteryPercent));
	        // E.g. maxWidth 40 at 30% charge: width = 40 * 0.7 = 28, so 28 is added to the left
	        // padding and 12 px stay filled.
	        activity.batteryIcon.setPadding(width + paddingLeft, paddingTop, paddingRight, paddingBottom);
		}
	}  
}
