/*
 * Closes the owning invite-friend popup when clicked; the popup attaches this handler to its close
 * button.
 */
package com.solratro;

import android.view.View;

class CloseInviteListener implements View.OnClickListener {
    final InviteFriendPopup owner;

    CloseInviteListener(InviteFriendPopup popup) {
        this.owner = popup;
    }

    @Override
    public void onClick(View v) {
        owner.close();
    }
}
