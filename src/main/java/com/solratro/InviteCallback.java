/*
 * Handles a service result by showing a toast from reset only; every other callback method does
 * nothing.
 */
package com.solratro;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.ServiceCallback;

class InviteCallback implements ServiceCallback {
    final InviteFriendPopup owner;

    InviteCallback(InviteFriendPopup instance) {
        owner = instance;
    }

    @Override
    public void onFailure(int i, String string) {
    }

    @Override
    public void reset() {
        // userMoney must be non-null. The string "0" shows the invite_friend_tip7 text, and any
        // other value is placed between the two tip5Texts pieces, so "50" gives tip5Texts[0] +
        // "50" + tip5Texts[1].
        if (owner.inviteHelper.userMoney.equals("0"))
            LanveriaApp.getInstance().showToast(owner.activity.getResources().getString(R.string.invite_friend_tip7));
        else
            LanveriaApp.getInstance().showToast(new StringBuilder(String.valueOf(owner.tip5Texts[0])).append(owner.inviteHelper.userMoney).append(owner.tip5Texts[1]).toString());
    }

    @Override
	public void saveItem(String string) {
    }

    @Override
	public void save() {
    }

    @Override
	public void remove2(String string) {
    }

    @Override
	public void load(String string) {
    }

}
