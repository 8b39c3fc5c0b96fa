/*
 * Drives the two-door guide page. A press turns the touched door into a red still frame. A release
 * restarts that door's animation and shows a toast saying whether the choice is right. A release
 * on the left door also schedules GuideDoorResetTask, which opens the door and sets the shared
 * locked flag that ends all further input.
 */
package com.lanveria.entity.hall;

import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;

class GuideDoorTouchListener implements View.OnTouchListener {
    final GuideGalleryAdapter adapter; 
    
    private final ImageView leftImage;
    private final ImageView rightImage;
    private final OpenDoorImageView doorView;
    private final TextView titleText;
    private final TextView tipsText;
    private final TextView winText;
    
    GuideDoorTouchListener(GuideGalleryAdapter adapter, ImageView leftImage, ImageView rightImage, OpenDoorImageView doorView, TextView titleText, TextView tipsText, TextView winText) {
        this.adapter = adapter;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.doorView = doorView;
        this.titleText = titleText;
        this.tipsText = tipsText;
        this.winText = winText;
    }
    
    /**
     * Set only by GuideDoorResetTask and never cleared here, so once it is true every later touch
     * on either door is swallowed.
     */
    boolean locked = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consumes the event with no visual change, so the doors keep their current state while
        // the door opens.
        if (locked) {
            return true;
        }
        
        ImageView img = (ImageView) v;
        int img1 = 0;
        switch (event.getAction()) {
            // A press stops the animation and shows the red still frame. The animation is
            // stopped only when the animated background from getView or the last release is set.
            case MotionEvent.ACTION_DOWN: {
                if (img == leftImage) {
                    img1 = R.drawable.home_index_left_red;
                } else {
                    img1 = R.drawable.home_index_right_red;
                }
                
                if (img.getBackground() instanceof AnimationDrawable) {
                    ((AnimationDrawable) img.getBackground()).stop();
                }
                img.setBackgroundResource(img1);
                break;
            }

            case MotionEvent.ACTION_UP: {
                // The cast holds because the adapter's constructor gives the toast a plain
                // TextView as its view.
                TextView toastTextView = ((TextView) adapter.toast.getView());
                int img2 = 0;
                // The left door is the correct answer and gets the home_index_right text. The
                // right door gets home_index_wrong.
                if (img == leftImage) {
                    toastTextView.setText(adapter.context
                            .getString(R.string.home_index_right));
                    img2 = R.anim.anim_list_left;
                } else {
                    toastTextView.setText(adapter.context
                            .getString(R.string.home_index_wrong));
                    img2 = R.anim.anim_list_right;
                }
                
                // Sets a fresh animation resource and starts it, so the door goes back to moving
                // after the red still frame from the press.
                img.setBackgroundResource(img2);
                ((AnimationDrawable) img.getBackground()).start();

                adapter.toast.show();

                // Only the left door finishes the guide, 2000 ms later through the activity's
                // handler. The right door only shows the hint, so it can be pressed again.
                if (img == leftImage) {
                    Runnable resetTask = new GuideDoorResetTask(this, leftImage, rightImage, doorView, titleText, tipsText, winText);

                    adapter.activity.mHandler.postDelayed(resetTask, 2000);
                }
                
                break;
            }
        }

        // Returns true for every action, including DOWN, so the view keeps receiving the gesture
        // and the matching UP arrives here.
        return true;
    }
}
