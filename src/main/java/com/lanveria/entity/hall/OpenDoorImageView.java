/*
 * Plays a one-second grow-and-fade on the door picture and, when it ends, calls the listener set
 * beforehand. setDoorListener has to be called before the animation ends, or the end goes
 * unreported.
 */
package com.lanveria.entity.hall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

/**
 * The guide page's door picture. openDoor grows and fades it out, then tells the listener.
 */
public class OpenDoorImageView extends ImageView implements Animation.AnimationListener {
	private DoorAnimationListener doorListener;

	public OpenDoorImageView(Context context) {
		super(context);
	}

	public OpenDoorImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	void setDoorListener(DoorAnimationListener listener) {
		this.doorListener = listener;
	}

	void openDoor() {
		// true makes the scale and the fade share one interpolator.
		AnimationSet set = new AnimationSet(true);
		// Grows from 1x to 1.5x around the view's centre.
		set.addAnimation(new ScaleAnimation(1f, 1.5f, 1f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f));
		set.addAnimation(new AlphaAnimation(1f, 0f));
		set.setDuration(1000);
		// Keeps the final state, enlarged and fully transparent, after the animation, instead of
		// snapping back.
		set.setFillAfter(true);
		set.setAnimationListener(this);
		startAnimation(set);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Without a listener the end of the animation is ignored.
		if (doorListener != null) {
			doorListener.onDoorOpened();
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
