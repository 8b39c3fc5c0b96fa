/*
 * A delayed task that GuideGalleryAdapter posts for the door page. It starts the frame animations
 * on both door images, then gives both doors the same touch listener.
 */
package com.lanveria.entity.hall;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

class GuideAnimationStartTask implements Runnable {

    final GuideGalleryAdapter adapter; 
    
    private final ImageView leftImage;
    private final ImageView rightImage;
    private final View.OnTouchListener touchListener;
    
    GuideAnimationStartTask(GuideGalleryAdapter adapter, ImageView leftImage, ImageView rightImage, View.OnTouchListener touchListener) {
        this.adapter = adapter;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.touchListener = touchListener;
    }
    
    @Override
    public void run() {
        ((AnimationDrawable) leftImage.getBackground()).start();
        ((AnimationDrawable) rightImage.getBackground()).start();

        // The touch listener is attached only after the animations start, so taps that land before
        // this task runs do nothing. The casts above rely on getView having set an animation
        // resource as each background.
        leftImage.setOnTouchListener(touchListener);
        rightImage.setOnTouchListener(touchListener);
    }
}
