/*
 * Closes the owning reward popup when clicked; the popup attaches this handler to its OK button.
 */
package com.solratro;

import android.view.View;

class CloseRewardListener implements View.OnClickListener {
    final RewardPopup owner;

    CloseRewardListener(RewardPopup popup) {
        this.owner = popup;
    }

    @Override
    public void onClick(View v) {
        owner.close();
    }
}
