package com.lanveria.common.view;

import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * Slides a highlight view under a row of equal-width tabs. goBack() returns it to the tab it
 * marked before the last move.
 */
public class TabIndicator {
	private static final long DURATION_MS = 200;
	private final View view;
	private int tabWidth;
	private int currentIndex;
	private int previousIndex;

	public TabIndicator(View view) {
		this.view = view;
	}

	public void setTabWidth(int tabWidth) {
		this.tabWidth = tabWidth;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void select(int index) {
		TranslateAnimation animation = new TranslateAnimation(currentIndex * tabWidth, index * tabWidth, 0, 0);
		animation.setDuration(DURATION_MS);
		animation.setFillAfter(true);
		view.startAnimation(animation);
		previousIndex = currentIndex;
		currentIndex = index;
	}

	public void goBack() {
		select(previousIndex);
	}
}
