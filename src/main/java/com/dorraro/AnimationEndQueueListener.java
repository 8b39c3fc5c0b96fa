/*
 * On animation end, hides the hand-card tip view and advances the noticeBars queue: the head is
 * removed and the new head, if there is one, is shown as a NoticeDialog.
 */
package com.dorraro;

import android.view.View;
import android.view.animation.Animation;

import com.lanveria.common.NoticeDialog;

class AnimationEndQueueListener implements Animation.AnimationListener
{
	final RoomActivity activity;
	
	AnimationEndQueueListener(RoomActivity activity) 
	{ 
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation)
	{
		activity.handCardTip.setVisibility(View.GONE);
		if (activity.noticeBars.size() > 0)
			activity.noticeBars.remove(0);
		// Checked again because the removal may have emptied the list, so get(0) is only called on
		// a non-empty list.
		if (activity.noticeBars.size() > 0)
			((NoticeDialog) activity.noticeBars.get(0)).show();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}
