/*
 * Runs when the guide's door view reports that it has opened. It hides the activity's guide
 * gallery, then tells the activity that the guide is finished.
 */
package com.lanveria.entity.hall;

import android.view.View;

class GuideAnimationEndListener implements DoorAnimationListener {

    final GuideGalleryAdapter adapter; 
    
    GuideAnimationEndListener(GuideGalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDoorOpened() {
        adapter.activity.homeIndexGallery.setVisibility(View.GONE);
        
       adapter.activity.onGuideFinished();
    }

}
