/*
 * Receives contact-loading results for the type-193 friend flow. It fills the popup from the first
 * friend group and counts every friend in that group as selected. It also sets groupCount and
 * singleGroup from the number of groups, and shows a toast when no group arrived or when a share
 * succeeds.
 */
package com.solratro;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;

import java.util.List;
import java.util.Map;

class InviteContactsCallback implements ContactsCallback {
    final InviteFriendPopup owner;

    InviteContactsCallback(InviteFriendPopup popup) {
        this.owner = popup;
    }

    @Override
    public void onContactsLoaded() {
        int i = 0;
        owner.groupCount = owner.inviteHelper.friendList == null ? 0
                : owner.inviteHelper.friendList.size();

        // Fewer than two groups, including none, counts as a single group.
        if (owner.groupCount < 2) {
            owner.singleGroup = true;
        } else {
            owner.singleGroup = false;
        }

        if (owner.groupCount != 0) {
            owner.allContacts = (List) owner.inviteHelper.friendList.get(0);
            // Maps each row index 0 to n-1 to its "uid"; uidsByIndex exists only after
            // setupByType's 193 branch, which is also the only place this callback is registered.
            for (; i < owner.allContacts.size(); i++) {
                owner.uidsByIndex.put(i, (String) ((Map) owner.allContacts
                        .get(i)).get("uid"));
            }

            owner.kakaoAdapter.setList(owner.allContacts);
            owner.kakaoAdapter.notifyDataSetChanged();
            // Every friend in the group counts as selected here, but their "choose" flags are left
            // as they are, unlike in ToggleGroupListener.
            owner.selectedCount = owner.allContacts.size();
            owner.refreshChooseState();
        } else {
            LanveriaApp.getInstance().showToast(owner.activity
                    .getResources().getString(R.string.invite_friend_tip8));
        }
    }

    @Override
    public void onLoadCancelled() {
    }

    @Override
    public void onShareSuccess() {
        LanveriaApp.getInstance().showToast(owner.activity.getResources().getString(R.string.invite_friend_tip7));
    }
}
