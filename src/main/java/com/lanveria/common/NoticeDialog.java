package com.lanveria.common;

import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A line of text shown in a layout for a while, then faded out. The listener is told when the
 * fade ends (it hides the layout, or shows the next notice).
 */
public class NoticeDialog {
	private static final long FADE_MS = 500;

	private final RelativeLayout layout;
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private final Animation.AnimationListener listener;
	private final long duration;
	private final String text;

	/** Shown at (x, y), sized to its text. */
	public NoticeDialog(RelativeLayout layout, int x, int y, Animation.AnimationListener listener,
			long duration, String text) {
		this(layout, y, 0, 0, x, listener, duration, text);
	}

	/** Shown at (x, y), width x height; 0 sizes to the text. */
	public NoticeDialog(RelativeLayout layout, int y, int width, int height, int x,
			Animation.AnimationListener listener, long duration, String text) {
		this.layout = layout;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.listener = listener;
		this.duration = duration;
		this.text = text;
	}

	public void show() {
		TextView view = new TextView(layout.getContext());
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(0xFFFFFFFF);
		view.setBackgroundResource(com.lanveria.androidmarket.kakao.R.drawable.common_banner);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				width > 0 ? width : RelativeLayout.LayoutParams.WRAP_CONTENT,
				height > 0 ? height : RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = x;
		params.topMargin = y;
		// the previous notice in this layout gives way to this one
		View old = layout.findViewWithTag(NoticeDialog.class);
		if (old != null) {
			old.clearAnimation();
			layout.removeView(old);
		}
		view.setTag(NoticeDialog.class);
		layout.addView(view, params);
		layout.setVisibility(View.VISIBLE);

		AlphaAnimation fade = new AlphaAnimation(1f, 0f);
		fade.setStartOffset(duration);
		fade.setDuration(FADE_MS);
		fade.setFillAfter(true);
		fade.setAnimationListener(listener);
		view.startAnimation(fade);
	}
}
