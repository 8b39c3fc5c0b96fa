/*
 * Dims a TextView's compound drawables while it is pressed and restores them on release or cancel,
 * by applying and then clearing a translucent DST_IN colour filter. Touching the view with id
 * text_activity also hides the activity's count button. A view that is not a TextView, or has no
 * four-slot drawable array, consumes the event; otherwise the listener returns false.
 */
package com.lanveria.entity.hall;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;

/**
 * 渐隐效果
 */

public class DrawableTintTouchListener implements View.OnTouchListener {
	final HallActivity activity;
	/**
	 * Reassigned on every touch, so it holds only the drawables of the view touched last.
	 */
	Drawable[] compoundDrawables;

	public DrawableTintTouchListener(HallActivity activity) {
		this.activity = activity;
		this.compoundDrawables = null;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!(v instanceof TextView))
			return true;

		compoundDrawables = ((TextView) v).getCompoundDrawables();//获得Drawable资源
		
		if (v.getId() == R.id.text_activity) {
			activity.activityNumButton.setVisibility(View.GONE);
		}
		
		if ( compoundDrawables == null || compoundDrawables.length != 4)
			return true;
		
		for (int i=0; i < compoundDrawables.length; i++) {
			if (compoundDrawables[i] != null)
				compoundDrawables[i].mutate();//避免多个资源变化时都同步变化
		}

		switch (event.getAction()) {
		// DST_IN keeps each pixel's colour and multiplies its alpha by 100/255, so a fully opaque
		// icon drops to about 39% opacity.
		case MotionEvent.ACTION_DOWN:
			for (int i=0; i < compoundDrawables.length; i++) {
			if (compoundDrawables[i] != null)
				compoundDrawables[i].setColorFilter(Color.argb(100, 0, 0, 0), PorterDuff.Mode.DST_IN);//渐隐效果
			}
			((TextView) v).setCompoundDrawables(compoundDrawables[0],compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			for (int i=0; i < compoundDrawables.length; i++) {
				if (compoundDrawables[i] != null)
					compoundDrawables[i].clearColorFilter();//清除渐隐效果
			}
			((TextView) v).setCompoundDrawables(compoundDrawables[0],compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
			break;

		default:
			break;
		}

		// Returning false lets the TextView's own touch handling run as well, so its click
		// listener still fires.
		return false;
	}
}
