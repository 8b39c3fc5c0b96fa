/*
 * Sets a ViewGroup to GONE when the animation it watches ends, and ignores start and repeat
 * events. TranslateAnimationListener installs it for the delayed second run of its translation.
 */
package com.lanveria.entity.halllist;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * 隐藏ViewGroup的动画的监听器
 */
class HideGroupAnimationListener implements Animation.AnimationListener {

    /**
     * 上一个动画的监听器
     */
    final TranslateAnimationListener parent;
    /**
     * 要隐藏的ViewGroup的对象
     */
    private final ViewGroup group;

    /**
     * parent refers back to the listener that created this one, and group is the view hidden at
     * the end.
     */
    HideGroupAnimationListener(TranslateAnimationListener parent, ViewGroup group) {
        this.parent = parent;
        this.group = group;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        group.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
