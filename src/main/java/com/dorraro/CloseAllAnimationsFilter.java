/*
 * Animation visitor that finishes each animation it visits and returns true for all of them.
 */
package com.dorraro;

import com.dorraro.animation.BaseAnimation;
import com.dorraro.message.AnimationVisitor;

class CloseAllAnimationsFilter implements AnimationVisitor
{
	final RoomActivity activity;
	
	CloseAllAnimationsFilter(RoomActivity activity) 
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
