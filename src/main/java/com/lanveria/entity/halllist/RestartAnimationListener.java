/*
 * Makes an animation loop by starting it again on the same ImageView each time it ends. Start and
 * repeat events are ignored.
 */
package com.lanveria.entity.halllist;

import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * 动画执行完毕后重新开始该动画的监听器
 */
class RestartAnimationListener implements Animation.AnimationListener {

    /**
     * 外部类的对象
     */
    final HallListActivity activity;
    /**
     * 要执行动画的View的对象
     */
    private final ImageView imageView;

    RestartAnimationListener(HallListActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Each end event starts the same animation again, so the cycle has no end built into this
        // listener.
        imageView.startAnimation(animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
