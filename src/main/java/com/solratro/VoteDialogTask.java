/*
 * When its message arrives, ignores the id and the payload and starts an AddFriendTask through
 * SyncTaskLauncher on the activity of the owner's friend popup.
 */
package com.solratro;

import com.lanveria.common.AppMessage;
import com.lanveria.common.SyncTaskLauncher;

class VoteDialogTask extends AppMessage {
    final FriendAcceptClickListener owner;

    VoteDialogTask(FriendAcceptClickListener instance, int what, Object Msg) {
    	super(what, Msg);
        owner = instance;
    }

    @Override
    public void onMessage(int id, Object ref) {
    	SyncTaskLauncher.start(owner.friendPopup.getActivity(), "", false, new AddFriendTask(this));
    }
}
