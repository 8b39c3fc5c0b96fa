/*
 * Handles the "choose others" button of the invite popup. For type 193, each click shows the next
 * friend group, wrapping to the first after the last, and selects every friend in it. Earlier
 * selections in uidsByIndex and pendingMap are cleared first, so only the new group's user ids can
 * be sent.
 */
package com.solratro;

import android.view.View;

import com.lanveria.common.AccountUtil;

import java.util.List;
import java.util.Map;

class ToggleGroupListener implements View.OnClickListener {
    final InviteFriendPopup owner;

    ToggleGroupListener(InviteFriendPopup popup) {
        this.owner = popup;
    }

    @Override
    public void onClick(View v) {
        int i = 0;
        if (!AccountUtil.isFastClick()) {
            // The clearing runs for any type, before the type switch.
            if (this.owner.uidsByIndex != null) {
                this.owner.uidsByIndex.clear();
            }

            if (this.owner.pendingMap != null) {
                this.owner.pendingMap.clear();
            }

            switch (this.owner.inviteType) {
            case 193:
                if (this.owner.inviteHelper.friendList != null
                        && this.owner.inviteHelper.friendList.size() >= 1) {
                    // With 3 groups maxGroup is 2, so groupIndex goes 0, 1, 2, 0; with one group
                    // it stays 0, and that same group is selected again.
                    int maxGroup = this.owner.inviteHelper.friendList.size() - 1;

                    // Cycle to the next group, wrapping around after the last one
                    if (this.owner.groupIndex < maxGroup) {
                        this.owner.groupIndex++;
                    } else if (this.owner.groupIndex == maxGroup) {
                        this.owner.groupIndex = 0;
                    }

                    this.owner.allContacts = (List) this.owner.inviteHelper.friendList
                            .get(this.owner.groupIndex);

                    // Each friend's "choose" flag is set to "true" in the shared map, and its uid
                    // is stored under its row index.
                    for (; i < this.owner.allContacts.size(); i++) {
                        ((Map) this.owner.allContacts.get(i)).put("choose", "true");
                        this.owner.uidsByIndex.put(i, (String) ((Map) this.owner.allContacts
                                .get(i)).get("uid"));
                    }

                    this.owner.kakaoAdapter.setList(this.owner.allContacts);
                    this.owner.kakaoAdapter.notifyDataSetChanged();
                    // selectedCount becomes the group's size, so an empty group disables the
                    // invite button through refreshChooseState.
                    this.owner.selectedCount = this.owner.allContacts.size();
                    this.owner.refreshChooseState();
                }
                break;
            }
        }
    }
}
