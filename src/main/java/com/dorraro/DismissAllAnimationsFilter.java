/*
 * Animation visitor that calls finish() on each animation passed in and returns true every time.
 */
package com.dorraro;

import com.dorraro.animation.BaseAnimation;
import com.dorraro.message.AnimationVisitor;

class DismissAllAnimationsFilter implements AnimationVisitor
{
	final RoomActivity activity;
	
	DismissAllAnimationsFilter(RoomActivity activity) 
	{ 
		this.activity = activity; 
	}

	@Override
	public boolean visit(int type, BaseAnimation animation)
	{
		animation.finish();
		return true;
	}
}
