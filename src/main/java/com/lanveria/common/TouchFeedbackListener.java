/*
 * Darkens a view's background while it is pressed and restores it on release or cancel. One shared
 * instance is cached in LoadTracker.
 */
package com.lanveria.common;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.lanveria.VersionCheck;
import com.lanveria.common.utils.LoadTracker;

public class TouchFeedbackListener implements View.OnTouchListener {

	public static TouchFeedbackListener getInstance() {
		
		String name = TouchFeedbackListener.class.getName();
		// The instance is looked up in LoadTracker under the class name, and created and stored
		// there on first use.
		TouchFeedbackListener handler = (TouchFeedbackListener) LoadTracker.getInstance().get(name);
		
		if (handler == null) {
			handler = new TouchFeedbackListener();
			LoadTracker.getInstance().put(name, handler);
		}
		
		return handler;
		
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		
		Drawable bg = v.getBackground();
		
		if (bg == null) {
			return false;
		}
		else if (VersionCheck.isEclairOrLater()) {	// 复制一份背景状态
			
			// mutate gives this view its own drawable state, so the color filter does not tint
			// other views that share the same background resource.
			bg.mutate();
		}
		
		switch (ev.getAction()){
		case MotionEvent.ACTION_DOWN:
			
			// DST_IN keeps the background scaled by the filter's alpha of 100, drawing it at about
			// 100/255 opacity.
			bg.setColorFilter(Color.argb(100, 0, 0, 0), PorterDuff.Mode.DST_IN);
				
			v.setBackgroundDrawable(bg);
			
            break;
            
		case MotionEvent.ACTION_UP:
            
			bg.clearColorFilter();
			// reset to old color
            v.setBackgroundDrawable(bg);
            
			Logger.d(this, "action up");
			
            break;
            
		case MotionEvent.ACTION_CANCEL:
            
			bg.clearColorFilter();
			// reset to old color
            v.setBackgroundDrawable(bg);
            
			Logger.d(this, "action cancel");
        	
            break;
		}
		
		// Returning false lets the view go on handling the touch, so clicks still work.
		return false;
	}

}
