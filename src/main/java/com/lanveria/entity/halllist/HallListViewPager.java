/*
 * ViewPager that also intercepts touches when a HorizontalGestureListener reports a scroll that is
 * more horizontal than vertical.
 */
package com.lanveria.entity.halllist;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class HallListViewPager extends ViewPager {
	private GestureDetector gestureDetector;
	View.OnTouchListener touchListener;

	public HallListViewPager(Context context) {
		super(context);
	}

	public HallListViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		gestureDetector = new GestureDetector(new HorizontalGestureListener());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		try {
			// Intercepts if the pager itself would or if the scroll is mostly horizontal; an
			// IllegalArgumentException is printed and treated as no intercept.
			return  super.onInterceptTouchEvent(e) || gestureDetector.onTouchEvent(e);
		} catch (IllegalArgumentException ex){
			ex.printStackTrace();
		}
		return false;
	}

}
