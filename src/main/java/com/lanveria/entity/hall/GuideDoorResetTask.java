/*
 * Posted 2000 ms after a release on the left door. It locks the door touch listener, strips both
 * door backgrounds, starts the door-opening animation and blanks the guide texts.
 */
package com.lanveria.entity.hall;

import android.widget.ImageView;
import android.widget.TextView;

class GuideDoorResetTask implements Runnable {
    final GuideDoorTouchListener owner;
    private final ImageView leftImage;
    private final ImageView rightImage;
    private final OpenDoorImageView doorView;
    private final TextView titleText;
    private final TextView tipsText;
    private final TextView winText;
    
    GuideDoorResetTask(GuideDoorTouchListener owner, ImageView leftImage, ImageView rightImage, OpenDoorImageView doorView, TextView titleText, TextView tipsText, TextView winText) {
        this.owner = owner;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.doorView = doorView;
        this.titleText = titleText;
        this.tipsText = tipsText;
        this.winText = winText;
    }

    @Override
    public void run() {
        // Locks the listener first, so any touch during the opening is swallowed and cannot put a
        // red frame or animation back on a door.
        owner.locked = true;
        // Removes the frame animations from both doors before the door view takes over.
        leftImage.setBackgroundDrawable(null);
        rightImage.setBackgroundDrawable(null);

        // The door view's listener is GuideAnimationEndListener, which hides the gallery once the
        // door reports that it is open.
        doorView.openDoor();
        
        titleText.setText("");
        tipsText.setText("");
        winText.setText("");
    }
}
