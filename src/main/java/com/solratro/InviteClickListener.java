/*
 * Handles the invite button of the invite-friend popup. After a fast-click check and a check that
 * at least one friend is chosen, type 122 texts the invite content and link to the chosen mobile
 * numbers. Any other type sends invites to the chosen user ids. Both paths then call
 * fetchInviteConfig with an InviteCallback bound to the popup, the selected count, and the number
 * 6 for SMS or 1 otherwise.
 */
package com.solratro;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.DeviceUtil;
import com.lanveria.common.utils.SmsSender;

import java.util.Set;

class InviteClickListener implements View.OnClickListener {
    final InviteFriendPopup owner;

    InviteClickListener(InviteFriendPopup popup) {
        this.owner = popup;
    }

    @Override
    public void onClick(View v) {
        if (!AccountUtil.isFastClick()) {
            // refreshChooseState also makes the button unclickable at 0; this check covers any
            // click that still gets through.
            if (owner.selectedCount == 0) {
                LanveriaApp.getInstance().showToast(
                        owner.activity.getResources().getString(
                                R.string.no_friends_to_invite));
                return;
            }

            switch (owner.inviteType) {
            case 122:
                if (!DeviceUtil.canSendSms()) {
                    LanveriaApp.getInstance().showToast(
                            owner.activity.getResources().getString(
                                    R.string.invite_friend_tip6));
                } else if (owner.inviteHelper.content.equals("")) {
                    LanveriaApp.getInstance().showToast(
                            owner.activity.getResources().getString(
                                    R.string.invite_friend_tip6));
                } else {

                    // The message body is the invite content followed directly by the URL, with no
                    // separator, sent to every number in mobilesByIndex.
                    SmsSender.send(owner.activity, owner.mobilesByIndex, new StringBuilder(String
                            .valueOf(owner.inviteHelper.content)).append(owner.inviteHelper.url)
                            .toString());
                    owner.inviteHelper.fetchInviteConfig(new InviteCallback(owner),
                            owner.selectedCount, 6, null);
                }
                break;

            default:
                // uidsByIndex stays null unless setupByType took the 193 branch, so for any other
                // type this path sends nothing.
                if (owner.uidsByIndex != null && owner.uidsByIndex.size() >= 1) {
                    String[] uids = new String[owner.uidsByIndex.size()];
                    int i = 0;
                    // The uids array follows the HashMap's key order, which need not match the
                    // contacts' row order.
                    for (Integer key : (Set<Integer>) owner.uidsByIndex.keySet()) {
                        uids[i] = (String) owner.uidsByIndex.get(key);
                        i++;
                    }

                    owner.inviteHelper.fetchInviteConfig(new InviteCallback(owner),
                            owner.selectedCount, 1, uids);
                    owner.inviteHelper.sendInvites(owner.uidsByIndex);
                }
                break;
            }
        }
    }
}
