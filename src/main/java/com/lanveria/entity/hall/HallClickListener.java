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
        // Ignored clicks return before the view is disabled.
        if (AccountUtil.shouldIgnoreClick())
            return;
        
        // Disabled to block repeat taps. Only some branches below re-enable it. The logout button
        // is re-enabled by LogoutConfirmListener on cancel.
        v.setEnabled(false);
        
        if (v.equals(activity.headView)) {
            activity.onHeadClick();
        } else if (v.equals(activity.logoutButton)) {
            b.g(activity, "btn_out", "登出");
            activity.showLogoutDialog();
        } else if (v.equals(activity.helpButton)) {
            activity.showHelp();
        } else if (v.equals(activity.taskButton)) {
            v.setEnabled(true);
            // With no mail, the buy tip popup (208) is shown. Otherwise the message popup (188) is
            // shown and isStarted is set.
            if (MessageCenter.getInstance().getMailCount() == 0) {
                activity.showPopupAt(
                        208,
                        new BuyTipPopupWindow(activity, null),
                        Gravity.CENTER, 0, 0, true);
            } else {
                activity.showPopupAt(
                        188,
                        new MessagePopupWindow(activity, null), Gravity.CENTER, 0, 0, true);
                HallActivity.isStarted = true;
            }

        } else if (v.equals(activity.messageButton)) {
            v.setEnabled(true);
            if (MessageCenter.getInstance().getMailCount() == 0) {
                activity.showPopupAt(208,
                        new BuyTipPopupWindow(activity, null),
                        Gravity.CENTER, 0, 0, true);
            } else {
                activity.showPopupAt(
                        188,
                        new MessagePopupWindow(activity, null), Gravity.CENTER,
                        0, 0, true);

                HallActivity.isStarted = true;
            }
        } else if (v.equals(activity.giveCoinsButton)) {
            activity.showGiveCoins();
        } else if (v.equals(activity.marketButton)) {// 商城
            b.g(activity, "hall_function_market", "大厅-进入商城");
            activity.openMarket();
        } else if (v.equals(activity.storeButton)) {
            activity.openStore();
        } else if (v.equals(activity.rankButton)) {
            activity.showRanking();
        } else if (v.equals(activity.quickStartButton)) {// 快速开始
            b.g(activity, "btn_quick_start", "点击快速开始");
            MessageCenter.getInstance().setQuickStart(true);
            activity.startQuickGame();
        } else if (v.equals(activity.hallButton)) {
            b.g(activity, "btn_hall", "点击游戏大厅");
            activity.openHall();
        } else if (v.equals(activity.menuButton)) {
            activity.openMenu();
        } else if (v.equals(activity.teachButton)) {
            activity.startTeaching();
        } else if (v.equals(activity.eventButton)) {
            b.g(activity, "hall_event", "大厅-进入活动");
            // 8 is View.GONE. The badge is hidden even when no events exist.
            activity.eventBadge.setVisibility(8);
            // When no events exist, a message is shown instead and the button is re-enabled, since
            // nothing opens.
            if (!activity.hasEvents
                    && MessageCenter.getInstance().getEventCount() == 0) {
                LanveriaApp.getInstance().showMessage(
                        activity.getString(R.string.nohuodong_tips));
                v.setEnabled(true);
            } else {
                activity.openEvents();
            }
        } else if (v.equals(activity.levelButton)) {
            b.g(activity,  "btn_level", "进入等级描述");
            activity.showLevelInfo();
        } else if (v.equals(activity.noActionButton)) {
        } else if (v == activity.moreGamesButton) {
            activity.openMoreGames();
        } else if (v.equals(activity.rewardButton)) {
            activity.showRewards();
        } else if (v.equals(activity.prizeButton)) {
            b.g(activity, "Button-兑奖", "兑奖点击");
            activity.exchangePrize();
            // The prize button is re-enabled right after exchangePrize returns.
            v.setEnabled(true);
        } else if (v.equals(activity.placeholderButton)) {
        }
    }

}
