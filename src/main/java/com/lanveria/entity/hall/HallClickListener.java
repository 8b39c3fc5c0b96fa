/*
 * Routes clicks on the hall screen's controls to HallActivity. It compares the clicked view with
 * each control field of the activity. Fast repeat clicks are dropped. Otherwise the view is
 * disabled before the branch runs, and the branches that open no new screen enable it again at
 * once. Some branches call b.g with a tag and a label before acting.
 */
package com.lanveria.entity.hall;

import android.view.Gravity;
import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.LanveriaApp;
import com.lanveria.message.MessageCenter;
import com.solratro.BuyTipPopupWindow;
import com.solratro.MessagePopupWindow;
import com.umeng.analytics.b;

class HallClickListener implements View.OnClickListener {

    final HallActivity activity; 
    
    HallClickListener(HallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Returns before disabling anything, so a click dropped here leaves the view's enabled
        // state untouched.
        if (AccountUtil.isFastClick())
            return;
        
        // Blocks repeat taps while the target opens. LogoutConfirmListener enables the logout
        // button again when the user cancels.
        v.setEnabled(false);
        
        if (v.equals(activity.headImage)) {
            activity.openUserInfo();
        } else if (v.equals(activity.outButton)) {
            b.g(activity, "btn_out", "登出");
            activity.onOutClick();
        } else if (v.equals(activity.helpButton)) {
            activity.openHelpOrSupport();
        } else if (v.equals(activity.xiaolabaImage)) {
            v.setEnabled(true);
            // With zero speaker items the buy-tip popup opens under id 208. Otherwise the message
            // popup opens under id 188 and the static isStarted flag is set.
            if (MessageCenter.getInstance().getSpeakerCount() == 0) {
                activity.showPopup(
                        208,
                        new BuyTipPopupWindow(activity, null),
                        Gravity.CENTER, 0, 0, true);
            } else {
                activity.showPopup(
                        188,
                        new MessagePopupWindow(activity, null), Gravity.CENTER, 0, 0, true);
                HallActivity.isStarted = true;
            }

        } else if (v.equals(activity.xiaolabaLayout)) {
            v.setEnabled(true);
            // Same handling as the speaker icon, so the icon and its surrounding layout act as one
            // target.
            if (MessageCenter.getInstance().getSpeakerCount() == 0) {
                activity.showPopup(208,
                        new BuyTipPopupWindow(activity, null),
                        Gravity.CENTER, 0, 0, true);
            } else {
                activity.showPopup(
                        188,
                        new MessagePopupWindow(activity, null), Gravity.CENTER,
                        0, 0, true);

                HallActivity.isStarted = true;
            }
        } else if (v.equals(activity.friendsText)) {
            activity.openInteract();
        } else if (v.equals(activity.marketButton)) {// 商城
            b.g(activity, "hall_function_market", "大厅-进入商城");
            activity.openRoute();
        } else if (v.equals(activity.messagesText)) {
            activity.openMessageCenter();
        } else if (v.equals(activity.honorText)) {
            activity.openBillboard();
        } else if (v.equals(activity.quickStartButton)) {// 快速开始
            b.g(activity, "btn_quick_start", "点击快速开始");
            MessageCenter.getInstance().setQuickStart(true);
            activity.enterRoom();
        } else if (v.equals(activity.gameLobbyButton)) {
            b.g(activity, "btn_hall", "点击游戏大厅");
            activity.openHallList();
        } else if (v.equals(activity.settingButton)) {
            activity.openSet();
        } else if (v.equals(activity.teachingButton)) {
            activity.openTutorial();
        } else if (v.equals(activity.activityText)) {
            b.g(activity, "hall_event", "大厅-进入活动");
            // 8 is View.GONE, which hides the activity-count badge.
            activity.activityNumButton.setVisibility(8);
            // With no announcement and zero events, only a toast appears and the view is enabled
            // again because no screen opens.
            if (!activity.hasAnnouncement
                    && MessageCenter.getInstance().getEventCount() == 0) {
                LanveriaApp.getInstance().showToast(
                        activity.getString(R.string.nohuodong_tips));
                v.setEnabled(true);
            } else {
                activity.openHuodong();
            }
        } else if (v.equals(activity.levelHelpButton)) {
            b.g(activity,  "btn_level", "进入等级描述");
            activity.openGradeDesc();
        } else if (v.equals(activity.musicButton)) {
        } else if (v == activity.knockoutButton) {
            activity.openMatch();
        } else if (v.equals(activity.rewardsText)) {
            activity.openDailyTasks();
        } else if (v.equals(activity.enterDuijiangButton)) {
            b.g(activity, "Button-兑奖", "兑奖点击");
            activity.showShareCode();
            // The share-code display does not take the user away from this screen, so the button
            // is enabled again at once.
            v.setEnabled(true);
        } else if (v.equals(activity.musicButton)) {
        }
    }

}
