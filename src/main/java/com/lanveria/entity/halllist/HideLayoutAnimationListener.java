/*
 * Sets a RelativeLayout to GONE when the animation it watches ends, and ignores start and repeat
 * events.
 */
package com.lanveria.entity.halllist;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * 隐藏View的动画的监听器
 */
class HideLayoutAnimationListener implements Animation.AnimationListener {

    final HallListActivity activity;
    /**
     * 要隐藏的View的对象
     */
    private final RelativeLayout layout;

    HideLayoutAnimationListener(HallListActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so once the animation has played the layout also gives up
        // its space in the parent.
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
