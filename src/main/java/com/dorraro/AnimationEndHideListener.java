/*
 * When an animation ends, hides the activity's notice layout, pops the notice just shown from
 * noticeList, then calls showFirstNotice for whatever comes next.
 */
package com.dorraro;

import android.view.View;
import android.view.animation.Animation;

class AnimationEndHideListener implements Animation.AnimationListener
{
	final RoomActivity activity;
	
	AnimationEndHideListener(RoomActivity activity) 
	{ 
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation)
	{
		activity.noticeLayout.setVisibility(View.GONE);
		// The size check keeps remove(0) from failing on an empty queue; showFirstNotice runs
		// either way.
		if (activity.noticeList.size() > 0)
			activity.noticeList.remove(0);
		activity.showFirstNotice();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}
