/*
 * Shows the registration gift-bag popup over HallActivity in one of three modes: claim the reward,
 * confirm exit, or confirm logout. createPopupWindow inflates the layout, binds the widgets in
 * initViews and then fills them in refreshViews from activity.regGiftStatusList and PrefsCache. A
 * reward click starts RegGiftTask with a GiftAwardCallback, and the task calls parseResponse on
 * its worker to store giftStatus, which the callback later reads to choose its message. Depending
 * on mode, the exit button either finishes the activity and kills the process or routes to login.
 */
package com.solratro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanveria.RequestCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.AppStartup;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.DialogResultListener;
import com.lanveria.common.Logger;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.common.utils.Route;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.entity.hall.HallActivity;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpResponse;
import com.umeng.analytics.b;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 礼包领取界面
 * 
 */
public class GiftBagPopup extends BasePopup {
    // 登陆天数分组
    private static final int DAY_TWO_ROW = 2;
    private static final int DAY_THREE_ROW = 3;
    private static final int DAY_FOUR_ROW = 4;

    private Button getAwardButton;// 领取礼品
    private Button backGameButton;// 继续游戏
    private Button exitButton;// 退出游戏

    private TextView day1Title;
    private TextView day2Title;
    private TextView day3Title;
    private TextView day4Title;
    private TextView day1ProName;// 游戏币

    private RelativeLayout day1Mask;
    private RelativeLayout day2Mask;
    private RelativeLayout day3Mask;
    private RelativeLayout day4Mask;

    private RelativeLayout exitLayout;// 退出的显示布局
    private ImageView tomorrowRemindCheck;// 次日打勾描述
    private TextView tomorrowRemindClick;// 次日页面提醒

    /**
     * Coins shown for day 1, loaded in initViews from PrefsCache with a default of 800.
     */
    private long firstDayGiveMoney = 0;

    /**
     * Written only by parseResponse from the server's ret.status and read by
     * GiftAwardCallback.reset, where 1 means success. It stays 0 until a parse succeeds.
     */
    int giftStatus;// 礼包领取状态值
    /**
     * 0：退出游戏，1：领取奖励，2：登出
     */
    private int mode;

    /**
     * Package-visible so GiftAwardCallback and RegGiftTask can reach the activity's strings and
     * its finishing state.
     */
    HallActivity activity;

    public GiftBagPopup(HallActivity activity, DialogResultListener listener,
            int mode) {
        super(activity, listener);
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * 解析新手礼包奖励结果
     */
    final void parseResponse(PhpResponse response) {
        // Runs on RegGiftTask's worker thread, and only when the response code is 0. A
        // JSONException is logged and recorded on the response through setError instead of being
        // thrown, which leaves giftStatus unchanged.
        JSONObject retJson = JsonHelper.getObject(response.data, "ret");
        try {
            giftStatus = (Integer) retJson.get("status");

        } catch (JSONException e) {
            Logger.error(this, e);
            response.setError(AppStartup.getTag() + " parse ret");
        }
    }

    /**
     * 设置第二天的显示状态
     */
    private void setDay2Status(int ret) {
        // Codes 0, 1 and 2 pick the not-claimed, already-claimed and cannot-claim titles and keep
        // the mask over the day. Code 3 picks the can-claim title and removes the mask with GONE.
        // Any other value leaves both as they were.
        switch (ret) {
            case 0:
                day2Title.setText(R.string.giftbag_noget_title);
                day2Mask.setVisibility(View.VISIBLE);
                break;
            case 1:
                day2Title.setText(R.string.giftbag_alreadyget_title);
                day2Mask.setVisibility(View.VISIBLE);
                break;
            case 2:
                day2Title.setText(R.string.giftbag_cannotget_title);
                day2Mask.setVisibility(View.VISIBLE);
                break;
            case 3:
                day2Title.setText(R.string.giftbag_canget_title);
                day2Mask.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 设置第三天的显示状态
     */
    private void setDay3Status(int ret) {
        // Same code-to-title and mask mapping as setDay2Status, applied to the day 3 views.
        switch (ret) {
            case 0:
                day3Title.setText(R.string.giftbag_noget_title);
                day3Mask.setVisibility(View.VISIBLE);
                break;
            case 1:
                day3Title.setText(R.string.giftbag_alreadyget_title);
                day3Mask.setVisibility(View.VISIBLE);
                break;
            case 2:
                day3Title.setText(R.string.giftbag_cannotget_title);
                day3Mask.setVisibility(View.VISIBLE);
                break;
            case 3:
                day3Title.setText(R.string.giftbag_canget_title);
                day3Mask.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 设置第四天的显示状态
     */
    private void setDay4Status(int ret) {
        // Same code-to-title and mask mapping as setDay2Status, applied to the day 4 views.
        switch (ret) {
            case 0:
                day4Title.setText(R.string.giftbag_noget_title);
                day4Mask.setVisibility(View.VISIBLE);
                break;
            case 1:
                day4Title.setText(R.string.giftbag_alreadyget_title);
                day4Mask.setVisibility(View.VISIBLE);
                break;
            case 2:
                day4Title.setText(R.string.giftbag_cannotget_title);
                day4Mask.setVisibility(View.VISIBLE);
                break;
            case 3:
                day4Title.setText(R.string.giftbag_canget_title);
                day4Mask.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化所有控件
     * 
     * @param view 弹窗根视图
     */
    private void initViews(View view) {

        // Each lookup here must succeed before refreshViews runs, because it dereferences these
        // fields without checks.
        getAwardButton = (Button) view.findViewById(R.id.newGiftBag_getAward);
        backGameButton = (Button) view.findViewById(R.id.newGiftBag_backGame);
        exitButton = (Button) view.findViewById(R.id.newGiftBag_exit);

        day1Title = (TextView) view
                .findViewById(R.id.newGiftBag_registDay01_title);
        day2Title = (TextView) view
                .findViewById(R.id.newGiftBag_registDay02_title);
        day3Title = (TextView) view
                .findViewById(R.id.newGiftBag_registDay03_title);
        day4Title = (TextView) view
                .findViewById(R.id.newGiftBag_registDay04_title);

        day1ProName = (TextView) view
                .findViewById(R.id.newGiftBag_registDay01_proName);

        day1Mask = (RelativeLayout) view
                .findViewById(R.id.newGiftBag_registDay01_mask);
        day2Mask = (RelativeLayout) view
                .findViewById(R.id.newGiftBag_registDay02_mask);
        day3Mask = (RelativeLayout) view
                .findViewById(R.id.newGiftBag_registDay03_mask);
        day4Mask = (RelativeLayout) view
                .findViewById(R.id.newGiftBag_registDay04_mask);

        exitLayout = (RelativeLayout) view
                .findViewById(R.id.newGiftBag_exit_layout);

        tomorrowRemindClick = (TextView) view
                .findViewById(R.id.newGiftBag_tomorrowRemind_click);
        tomorrowRemindCheck = (ImageView) view
                .findViewById(R.id.newGiftBag_tomorrowRemind_gou);

        TouchFeedbackListener touchListener = new TouchFeedbackListener();
        // Only the reward button gets touch feedback.
        getAwardButton.setOnTouchListener(touchListener);

        // The popup itself is the click listener for all four clickable views, and onClick tells
        // them apart by view id.
        getAwardButton.setOnClickListener(this);
        tomorrowRemindClick.setOnClickListener(this);
        backGameButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);

        // 设置第一天奖励的游戏币
        firstDayGiveMoney = PrefsCache.getLong("newGiftBag_firstday_givemoney",
                800L);
        // With the default of 800, the label reads "800 " followed by the youxibi string.
        StringBuilder builder = new StringBuilder(firstDayGiveMoney + " ");
        builder.append(activity.getString(R.string.youxibi));
        day1ProName.setText(builder);
    }

    /**
     * 刷新控件显示效果
     */
    private void refreshViews() {

        // In reward mode, list entry i holds the status of day i + 2 under that day's string key,
        // so entry 0 is looked up with "2". Day 1 is not touched here and keeps its layout state.
        if (mode == 1) {
            for (int i = 0; i < activity.regGiftStatusList.size(); i++) {
                Map ret = (Map) activity.regGiftStatusList.get(i);
                int day = i + 2;
                // A map without that key yields null, and unboxing null into int throws
                // NullPointerException.
                int status = (Integer) ret.get(day + "");
                // Days past 4 take the default branch, so extra list entries are ignored.
                switch (day) {
                    case DAY_TWO_ROW:
                        setDay2Status(status);
                        break;

                    case DAY_THREE_ROW:
                        setDay3Status(status);
                        break;

                    case DAY_FOUR_ROW:
                        setDay4Status(status);
                        break;

                    default:
                        break;
                }
            }
        } else {
            // Exit and logout modes blank every title and cover every day with its mask.
            day1Title.setText("");
            day1Mask.setVisibility(View.VISIBLE);

            day2Title.setText("");
            day2Mask.setVisibility(View.VISIBLE);

            day3Title.setText("");
            day3Mask.setVisibility(View.VISIBLE);

            day4Title.setText("");
            day4Mask.setVisibility(View.VISIBLE);
        }

        // 底部按钮的设置
        if (mode == 1) {
            exitLayout.setVisibility(View.GONE);
            getAwardButton.setVisibility(View.VISIBLE);
        } else if (mode == 0) {
            // Mode 0 swaps the reward button for the exit layout, labeled back-to-game and
            // exit-game.
            getAwardButton.setVisibility(View.GONE);
            exitLayout.setVisibility(View.VISIBLE);
            backGameButton.setText(R.string.giftbag_backgame);
            exitButton.setText(R.string.giftbag_exitgame);
        } else {
            // Any mode other than 0 and 1, such as 2, gets the same layout but puts the logout
            // label on the exit button.
            getAwardButton.setVisibility(View.GONE);
            exitLayout.setVisibility(View.VISIBLE);
            backGameButton.setText(R.string.giftbag_backgame);
            exitButton.setText(R.string.logout);
        }
        // The check mark is stored as the click target's tag so onClick can toggle it, and that
        // toggle depends on this line having run first.
        tomorrowRemindClick.setTag(tomorrowRemindCheck);
        // The preference defaults to true, so the tick shows until the user clears it.
        tomorrowRemindCheck.setVisibility(PrefsCache.getBoolean(
                "newGiftBag_tomorrowtips", Boolean.valueOf(true)) ? View.VISIBLE : View.INVISIBLE);

    }

    /**
     * 向服务器发送领取新手礼包
     */
    private void requestReward(RequestCallback callback) {
        // The task keeps this popup so that parseResponse can store giftStatus before the callback
        // runs.
        SyncTaskLauncher.start(activity, "", false, new RegGiftTask(this,
                callback));
    }

    @Override
    public PopupWindow createPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupWindowView = inflater.inflate(
                R.layout.new_register_giftbag_popuwindow, null);
        // initViews must run before refreshViews, which reads every field that initViews assigns.
        initViews(popupWindowView);
        refreshViews();
        popupWindowView.setFocusableInTouchMode(true);
        // The size is 750 by 418 scaled through ScreenUtils, and false leaves the window
        // unfocusable.
        PopupWindow mPopupWindow = new PopupWindow(popupWindowView,
                ScreenUtils.scaleX(750), ScreenUtils.scaleY(418),
                false);
        mPopupWindow.update();
        return mPopupWindow;
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onClick(View view) {
        // 防止重复点击
        if (AccountUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.newGiftBag_tomorrowRemind_click:
                // The tag was set in refreshViews, and the new state goes to PrefsCache so the
                // next popup starts from it.
                ImageView check = (ImageView) view.getTag();
                if (check.getVisibility() == View.VISIBLE) {
                    check.setVisibility(View.INVISIBLE);
                    PrefsCache.putBoolean("newGiftBag_tomorrowtips", false);
                } else {
                    check.setVisibility(View.VISIBLE);
                    PrefsCache.putBoolean("newGiftBag_tomorrowtips", true);
                }
                break;

            case R.id.newGiftBag_getAward:
                // 添加事件到友盟
                b.g(activity, "btn_getaward", "领取新手注册奖励");
                // The popup closes at once without waiting for the request; the callback keeps a
                // reference to it and reads giftStatus when the request finishes.
                requestReward(new GiftAwardCallback(this));
                close();
                break;

            case R.id.newGiftBag_backGame:
                activity.outButton.setEnabled(true);
                // 添加事件到友盟
                b.g(activity, "btn_giftBag_backGame", "点击返回游戏按钮的次数");
                close();
                break;

            case R.id.newGiftBag_exit:
                // 添加事件到友盟
                b.g(activity, "btn_giftBag_exitGame", "点击确定退出按钮的次数");
                // Mode 0 ends the activity and then kills the whole process. Mode 2 turns
                // toastEnabled back on, opens login and finishes the hall. In mode 1 refreshViews
                // hides this button, and this branch does nothing.
                if (mode == 0) {
                    activity.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else if (mode == 2) {
                    b.g(activity, "btn_goout_sure", "登出确定");
                    LanveriaApp.getInstance().toastEnabled = true;
                    Route.toLogin(activity);
                    activity.finish();
                }
                break;
            default:
                break;
        }

    }

}
