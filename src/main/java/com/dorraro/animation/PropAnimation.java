package com.dorraro.animation;

import com.dorraro.RoomActivity;

/**
 * A purchased prop sent from one seat to another (the interactive-prop popup's name for an
 * InteractiveAnimationView); moving is true while it plays.
 */
public class PropAnimation extends InteractiveAnimationView {
	public boolean moving = false;
	private int fromSeat;

	public PropAnimation(RoomActivity activity) {
		super(activity);
	}

	public void setPropId(int propId) {
		setExpressionId(propId);
	}

	public void setFromSeat(int fromSeat) {
		this.fromSeat = fromSeat;
	}

	public void setToSeat(int toSeat) {
		setTargetSeat(toSeat);
	}

	public void start(int drawableId, int delayMillis) {
		moving = true;
		startAnimation(drawableId, delayMillis);
	}

	@Override
	public void finish() {
		moving = false;
		super.finish();
	}
}
