/*
 * Acts as the service callback that the invite popup hands to fetchInviteConfigDialog. Only reset
 * does any work: it rebuilds the popup's tip text from the helper's reward values. The other
 * callbacks do nothing.
 */
package com.solratro;

import android.text.Html;

import com.lanveria.ServiceCallback;
import com.lanveria.common.utils.ScreenUtils;

class InviteResultListener implements ServiceCallback {
    final InviteFriendPopup owner;

    InviteResultListener(InviteFriendPopup popup) {
        this.owner = popup;
    }

    @Override
    public void onFailure(int errorCode, String message) {
    }

    @Override
    public void reset() {
        String rewardTips = owner.tipTexts[0];
        String rewardTipColor = "#81C6FF";
        // The reward shown is rewardNum times rewardMoney, each converted with ScreenUtils.getInt;
        // for example, 5 and 1000 give 5000.
        int rewardAmount = ScreenUtils.getInt(owner.inviteHelper.rewardNum)
                * ScreenUtils.getInt(owner.inviteHelper.rewardMoney);
        String rewardAmountStr = new StringBuilder(String.valueOf(rewardAmount)).toString();
        String rewardAmountColor = "#D7992D";
        String rewardTips2 = owner.tipTexts[1];
        String rewardTips2Color = "#81C6FF";

        // Lays out tipTexts[0], the amount and tipTexts[1], with the amount in a different color
        // from the two text parts around it.
        String tips = owner.buildTipHtml(rewardTips, rewardTipColor,
                rewardAmountStr, rewardAmountColor, rewardTips2,
                rewardTips2Color);
        owner.tipsText.setText(Html.fromHtml(tips));
    }

    @Override
    public void saveItem(String currentUser) {
    }

    @Override
    public void save() {
    }

    @Override
    public void load(String load) {
    }

    @Override
    public void remove2(String remove) {
    }
}
