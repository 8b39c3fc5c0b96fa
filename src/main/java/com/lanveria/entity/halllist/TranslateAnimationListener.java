/*
 * Plays a translation on a ViewGroup twice and then hides the group. When the first run ends, it
 * delays the stored animation by one second, hands it to a HideGroupAnimationListener and starts
 * it again. The end of that second run sets the group to GONE.
 */
package com.lanveria.entity.halllist;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 位移动画的监听器，结束后延迟再次播放该动画并隐藏ViewGroup
 */
class TranslateAnimationListener implements Animation.AnimationListener {

    /**
     * 外部类的对象
     */
    final HallListActivity activity;
    /**
     * 要执行的动画的对象
     */
    private final TranslateAnimation animation;
    /**
     * 动画要执行的ViewGroup
     */
    private final ViewGroup group;

    TranslateAnimationListener(HallListActivity activity, TranslateAnimation animation,
            ViewGroup group) {
        this.activity = activity;
        this.animation = animation;
        this.group = group;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The 1000 ms start offset makes the second run begin one second after the first one ends.
        this.animation.setStartOffset(1000);
        // Replacing this listener means the second end hides the group instead of starting another
        // replay; keeping this listener would restart the animation every time it ended.
        this.animation.setAnimationListener(new HideGroupAnimationListener(this, group));
        group.startAnimation(this.animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
