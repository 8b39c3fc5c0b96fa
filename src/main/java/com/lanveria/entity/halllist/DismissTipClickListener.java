/*
 * Dismisses an on-screen tip by removing the tip image from the R.id.hool container, cancelling
 * its animation set and hiding the tip layout. The activity then shows its help notice.
 */
package com.lanveria.entity.halllist;

import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanveria.androidmarket.kakao.R;

/**
 * 提示消失的事件监听器
 */
class DismissTipClickListener implements View.OnClickListener {

    /**
     * 外部类的对象
     */
    final HallListActivity activity;
    /**
     * 需要移除的图片
     */
    private final ImageView image;
    /**
     * 需要停止的动画组
     */
    private final AnimationSet animationSet;
    /**
     * 要隐藏的布局
     */
    private final RelativeLayout layout;

    DismissTipClickListener(HallListActivity activity, ImageView image,
            AnimationSet animationSet, RelativeLayout layout) {
        this.activity = activity;
        this.image = image;
        this.animationSet = animationSet;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // This local variable shadows the field of the same name, so the field has to be reached
        // as this.layout further down.
        RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.hool);
        layout.removeView(image);
        animationSet.cancel();
        this.layout.setVisibility(View.GONE);
        // The help notice comes only after the tip image and layout are gone.
        activity.showHelpNotice();
    }
}
