/*
 * Animation visitor that finds the seat animation for one seat index, marks it finished and
 * returns false for it, returning true for every other animation. The orientation at visit time
 * decides which class is matched: portrait matches only PortraitSeatAnimation and landscape only
 * LandscapeSeatAnimation.
 */
package com.dorraro;

import com.lanveria.common.LanveriaApp;
import com.dorraro.animation.BaseAnimation;
import com.dorraro.message.AnimationVisitor;

class AnimationSlotFilter implements AnimationVisitor
{
	/**
	 * Seat index whose animations are matched.
	 */
	private final int position;
	final RoomActivity activity;

	AnimationSlotFilter(RoomActivity activity, int position)
	{
		this.activity = activity;
		this.position = position;
	}

	@Override
	public boolean visit(int type, BaseAnimation animation)
	{
		if(LanveriaApp.getInstance().isPortraitNow()){
			if (animation instanceof com.dorraro.animation.port.PortraitSeatAnimation) {
				if (((com.dorraro.animation.port.PortraitSeatAnimation) animation).seatIndex == position) {
					// Only the finished flag is set here, rather than calling finish() as the
					// other visitors do.
					animation.finished = true;
					return false;
				}
			}
		}else{
			if (animation instanceof com.dorraro.animation.land.LandscapeSeatAnimation) {
				if (((com.dorraro.animation.land.LandscapeSeatAnimation) animation).seatIndex == position) {
					animation.finished = true;
					return false;
				}
			}
		}
		return true;
	}
}
