/*
 * Shows the activity-count button only when reset() is called: it turns off the app's toastEnabled
 * flag, marks the hall as having an announcement, and makes the button visible. Each of the other
 * five callback methods hides the button.
 */
package com.lanveria.entity.hall;

import android.view.View;

import com.lanveria.ServiceCallback;
import com.lanveria.common.LanveriaApp;
import com.lanveria.message.MessageCenter;

class MessageBadgeCallback implements ServiceCallback {
    
	final HallActivity activity;

	MessageBadgeCallback(HallActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onFailure(int statusCode, String error) {
	activity.activityNumButton.setVisibility(View.GONE);
    }

    @Override
    public void reset() {
	LanveriaApp.getInstance().toastEnabled = false;
	activity.hasAnnouncement = true;
	// The count text is updated only when badgeItems is set; otherwise the button keeps its old
	// text.
	if (MessageCenter.getInstance().badgeItems != null) {
	    activity.activityNumButton.setText(MessageCenter.getInstance().badgeItems.length() + "");
	}
	activity.activityNumButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void remove2(String error) {
	activity.activityNumButton.setVisibility(View.GONE);
    }

    @Override
    public void save() {
	activity.activityNumButton.setVisibility(View.GONE);
    }

    @Override
    public void saveItem(String responseString) {
	activity.activityNumButton.setVisibility(View.GONE);
    }

	@Override
	public void load(String responseString) {
		activity.activityNumButton.setVisibility(View.GONE);
	}
}
