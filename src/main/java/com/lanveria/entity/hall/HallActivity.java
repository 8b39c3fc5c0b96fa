/*
 * Runs the game's main hall screen. onCreate sends a player whose mid and money are both 0 back to
 * login; otherwise it binds the layout views, draws the profile, coins, level, best hand and
 * badges from the shared MessageCenter singleton, and starts the socket service. Server data is
 * requested through HallDataLoader with callback objects built on this activity, and the refresh
 * methods redraw badges, coins and level info from MessageCenter. Navigation methods start another
 * screen or route and then finish the hall. In guide mode a pointer overlay with a start button
 * replaces the normal listeners and back() does nothing; window focus shows game-result popups and
 * then clears the stored last money.
 */
package com.lanveria.entity.hall;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.lanveria.ad.AdTracker;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppConfig;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.MedalManager;
import com.lanveria.common.PopupQueue;
import com.lanveria.common.TextEffects;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.common.utils.ImageUtils;
import com.lanveria.common.utils.MoneyViews;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.common.utils.Route;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.common.view.VerticalScrollTextView;
import com.lanveria.db.DataStore;
import com.lanveria.entity.DailyTasks.DailyTasksActivity;
import com.lanveria.entity.billboard.BillboardActivity;
import com.lanveria.entity.gradedesc.GradeDescActivity;
import com.lanveria.entity.halllist.HallListActivity;
import com.lanveria.entity.help.HelpActivity;
import com.lanveria.entity.help.SupportActivity;
import com.lanveria.entity.huodong.ManyGameHuoDongActivity;
import com.lanveria.entity.interact.InteractActivity;
import com.lanveria.entity.match.MatchActivity;
import com.lanveria.entity.message.MessageCenterActivity;
import com.lanveria.entity.set.SetActivity;
import com.lanveria.entity.userinfo.UserInfoActivity;
import com.lanveria.entity.zxing.QrLoginService;
import com.lanveria.login.LoginType;
import com.lanveria.message.MessageCenter;
import com.lanveria.message.MessageRequest;
import com.lanveria.tutorial.TutorialActivity;
import com.lanveria.tutorial.entity.TutorialProgress;
import com.message.socket.Msg_SocketService;
import com.message.socket.manager.SocketManager;
import com.mobileapptracker.MobileAppTracker;
import com.solratro.AlertPopup;
import com.solratro.ConfirmPopupWindow;
import com.solratro.GameResultPopupWindow;
import com.solratro.LogoutPopup;
import com.solratro.ShareCodePopup;
import com.solratro.TipPopup;
import com.dorraro.RoomActivity;
import com.dorraro.message.ChatController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HallActivity extends LanveriaActivity {
    /**
     * Static, so its value carries across hall instances in the same process; onWindowFocusChanged
     * flips it to false on the first focus event.
     */
    private static boolean firstFocus = true;
    public static boolean restartPending = false;
    /**
     * Static flag that init sets to false and onDestroy sets to true.
     */
    public static boolean destroyed = false;
    /**
     * Created in onCreate after the login check; redeemCode calls it, so it must be set before any
     * code is redeemed.
     */
    private QrLoginService qrLoginService = null;
    Gallery homeIndexGallery;
    Button quickStartButton, gameLobbyButton, knockoutButton, teachingButton, settingButton,
           helpButton, musicButton, activityNumButton, marketButton, enterDuijiangButton;
    private Button feedbackNumButton, messageNumButton, interMsgNumButton;
    TextView rewardsText, messagesText, friendsText, honorText, activityText,
             levelHelpButton = null;
    private TextView playersNumText, mostWinCoinText;
    private RelativeLayout coinNumLayout;
    ImageView headImage, xiaolabaImage, extraImage;
    private ImageView vipImage, bgImage;
    /**
     * Five card slots filled in init in the same order as the five best-hand card values;
     * updateBestCards indexes this array and cardValueTexts in parallel.
     */
    private ImageView[] cardImages = null;
    private TextView[] cardValueTexts = null;
    private TextView cardTipsText = null, idText = null;
    private VerticalScrollTextView xiaolabaMsgView;
    LinearLayout xiaolabaLayout;
    public Button outButton = null;
    private TextView nicknameText, levelText, winRateText, experienceText;
    private ProgressBar playersLoadingBar;
    private ImageView medalImage, lvMiddleImage;
    private boolean pendingInit1 = true, pendingInit2 = true;
    /**
     * Integer keys passed to showPopup, removePopup, closePopupsExcept and the popup queue;
     * onResume keeps the popups with the newbie, open-hall and logout ids and closes the others.
     */
    public final int popupIdPointer = 102, popupIdAlt = 101, codeTutorial = 208, codeAlt = 188,
            popupIdExit = 103, popupIdAlert = 104, popupIdNewbie = 105, popupIdAlt2 = 106,
            popupIdGameResult = 126, // 游戏比赛结果详情
            popupIdOpenHall = 133, popupIdLogout = 200/* 注销专用 */, popupIdUnused = 138,
            popupIdEvaluate = 139;
    /**
     * 牌型列表，与牌型一一对应
     */
    public String[] cardTitles = null;
    private RelativeLayout pointerLayout;
    public ArrayList<String> dailyLoginInfo = new ArrayList<String>();
    public int selectedIndex = 0;
    public ArrayList<Map<String, Integer>> regGiftStatusList = new ArrayList<Map<String, Integer>>();
    public Map<String, String> regGiftInfo = new HashMap<String, String>();
    public String tips = "";
    public Intent socketIntent;
    private Button startButton;
    private ImageView startFinger;
    public int mode = 1;
    boolean hasAnnouncement;
    /** Set while the speaker message popup opened from the hall is up. */
    public static boolean isStarted = false;
    /** 1 shows the registration gift in the daily login window instead of the daily task. */
    public int popupType;
    public int regGiftConf;
    public int continueState;
    private Button extraButtonA;
    private Button extraButtonB;
    private Button extraButtonC;
    Animation fadeAnimation = new AlphaAnimation(1.0f, 0.5f);
    HallDataLoader dataLoader;
    Handler mHandler = new HallHandler(this);
    MessageCenter messageCenter;
    private HallClickListener clickListener;
    /**
     * One instance shared by the text entries in bindListeners, while the image and button entries
     * share a separate TouchFeedbackListener created there.
     */
    private DrawableTintTouchListener touchListener = new DrawableTintTouchListener(this);
    private int addType = 0;
    // 两次拉取数据之间的最小间隔（毫秒）
    private long refreshIntervalMs = 1000 * 60l;

    /**
     * 得到一张牌的贴图
     * 
     * @param value
     *            进制值,高8位表示花色 低8位表示牌值
     * @return 牌的贴图
     */
    private Bitmap getCardBitmap(int value) {
        // Picks the suit image from the high byte: for example 0x30C shifted right by 8 gives 3
        // and selects the hearts image. Any other suit value, including 0 and negatives, falls
        // through to the spades image.
        Bitmap b;
        switch (value >> 8) {
        case 1:
            b = BitmapFactory.decodeResource(getResources(), R.drawable.function_diamonds);
            break;
        case 2:
            b = BitmapFactory.decodeResource(getResources(), R.drawable.function_clubs);
            break;
        case 3:
            b = BitmapFactory.decodeResource(getResources(), R.drawable.function_hearts);
            break;
        case 4:
            b = BitmapFactory.decodeResource(getResources(), R.drawable.function_spades);
            break;

        default:
            b = BitmapFactory.decodeResource(getResources(), R.drawable.function_spades);
            break;
        }
        return b;
    }

    /**
     * 得到一张牌的牌值文字
     * 
     * @param value
     *            进制值,高8位表示花色 低8位表示牌值
     * @return 牌的值文字
     */
    private String getCardLabel(int value) {
        // Reads the rank from the low byte: 0x30C % 256 = 12 gives "Q", and 14 gives "A". Ranks
        // outside 2 to 14, and negative inputs where the Java remainder is negative, keep the
        // starting "0".
        String nValue = "0";
        switch (value % 256) {
        case 2:
            nValue = "2";
            break;
        case 3:
            nValue = "3";
            break;
        case 4:
            nValue = "4";
            break;
        case 5:
            nValue = "5";
            break;
        case 6:
            nValue = "6";
            break;
        case 7:
            nValue = "7";
            break;
        case 8:
            nValue = "8";
            break;
        case 9:
            nValue = "9";
            break;
        case 10:
            nValue = "10";
            break;
        case 11:
            nValue = "J";
            break;
        case 12:
            nValue = "Q";
            break;
        case 13:
            nValue = "K";
            break;
        case 14:
            nValue = "A";
            break;
        }
        return nValue;
    }

    /**
     * 包装字符串颜色
     */
    static String wrapColor(String str, String color) {
        // Inserts both arguments into the tag as they are, e.g. wrapColor("10", "#ff0000") gives
        // <font color="#ff0000">10</font>, which is meant for an HTML-aware text setter.
        return "<font color=\"" + color + "\">" + str + "</font>";
    }

    /*
     * 显示指定窗体
     */
    public void showPopup(String contents) {
        // Every plain alert uses popupIdAlert, so all alerts shown this way share one popup key.
        showPopup(popupIdAlert, new AlertPopup(this, contents, null));
    }

    /**
     * Like the other open methods, starts the target screen and then finishes the hall, so the
     * hall is not kept on the back stack and a return to it goes through onCreate again.
     */
    final void openTutorial() {
        startActivity(new Intent(HallActivity.this, TutorialActivity.class));
        finish();
    }

    final void openInteract() {
        Intent intent = new Intent(this, InteractActivity.class);
        // Passes the current interact count from the shared message center under the extra "msg".
        intent.putExtra("msg", MessageCenter.getInstance().getInteractCount());
        startActivity(intent);
        finish();
    }

    public void redeemCode(String code) {
        // Redeems with a second argument of 0 and leaves the server reply to
        // ExchangeResultCallback.
        qrLoginService.redeemCdkey(code, 0, new ExchangeResultCallback(this));
    }

    /**
     * A login status of 0 gets an exit confirmation; any other status goes to a logout flow chosen
     * by login method.
     */
    final void onOutClick() {
        // 游戏状态退出与未游戏状态退出
        if (MessageCenter.getInstance().getLoginStatus() == 0) {
            showPopup(
                    HallActivity.this.popupIdExit,
                    new ConfirmPopupWindow(HallActivity.this, LanveriaApp.getInstance().getString(
                            R.string.out_game), new ExitDialogListener(HallActivity.this)));
        } else {
            if (LanveriaApp.getLoginMethod() == LoginType.SINA) {

                // Removes any logout popup already showing before adding a new one under the same
                // id, then re-enables the out button.
                HallActivity.this.removePopup(popupIdLogout);
                showPopup(HallActivity.this.popupIdLogout, new LogoutPopup(HallActivity.this, null, 1));
                outButton.setEnabled(true);
            } else {
                // Other login methods build the logout popup through a task sent with the logout
                // id and an empty string.
                new ShowEcPopup2Task(HallActivity.this, popupIdLogout, "").send();
            }

        }
    }

    /*
     * 打开每日任务窗口
     */
    final void openDailyTasks() {
        // 打开每日任务窗口
        startActivity(new Intent(HallActivity.this, DailyTasksActivity.class));
        finish();
    }

    /*
     * 进入段位说明
     */
    final void openGradeDesc() {
        startActivity(new Intent(HallActivity.this, GradeDescActivity.class));
        finish();
    }

    /*
     * 进入个人信息窗口
     */
    final void openUserInfo() {

        startActivity(new Intent(HallActivity.this, UserInfoActivity.class));
        finish();

    }

    /**
     * Reads the view fields set by init and uses dataLoader, so it must run after both are set up,
     * as onCreate orders it.
     */
    private void initUserInfo() {
        Logger.d("DEBUG", "hall initUserinfo start");
        messageCenter = MessageCenter.getInstance();
        // 所有Badge预先隐藏
        messageNumButton.setVisibility(View.GONE);
        interMsgNumButton.setVisibility(View.GONE);
        feedbackNumButton.setVisibility(View.GONE);
        // Cached counts are reused when isThrottled returns true for refreshIntervalMs (60000 ms),
        // a player count above zero is stored and no refresh was requested; otherwise three
        // fetches go out and needRefresh is cleared.
        if (LanveriaApp.getInstance().isThrottled(refreshIntervalMs)
                && messageCenter.getPlayerCount() > 0 && !MessageCenter.getInstance().needRefresh) {
            Logger.d("DEBUG", "open1");
            // 判断一分钟内是否已拉取过数据
            updateBadges();
            updateMessageBadges();
        } else {
            // 拉取服务器数据，更新通知角标
            dataLoader.fetchUserMessages(new HallFallbackCallback(this));
            dataLoader.fetchRegGiftInfo(new HallEventCallback(this));
            dataLoader.fetchWinLose(new HallRefreshCallback(this));
            MessageCenter.getInstance().needRefresh = false;
        }
        // A square avatar, or any avatar under SINA login, is shown as is; others are cropped to a
        // square and scaled to ScreenUtils.scaleX(110) by ScreenUtils.scaleY(110) pixels.
        if (messageCenter.getHeadBitmap() != null) {
            Bitmap scaledBitmap = null;
            if (messageCenter.getHeadBitmap().getWidth() == messageCenter.getHeadBitmap().getHeight()
                    || LanveriaApp.getLoginMethod() == LoginType.SINA) {
                headImage.setImageBitmap(messageCenter.getHeadBitmap());
            } else {
                Bitmap cbitmap = ImageUtils.cropToSquare(messageCenter.getHeadBitmap());
                scaledBitmap = Bitmap.createScaledBitmap(cbitmap, ScreenUtils.scaleX(110),
                        ScreenUtils.scaleY(110), true);// 直接缩放
                headImage.setImageBitmap(scaledBitmap);
            }
        }

        setVipIcon(messageCenter.getMvip());

        nicknameText.setText(messageCenter.getMnick());
        coinNumLayout.removeAllViews();
        coinNumLayout.addView(MoneyViews.create(messageCenter.getMmoney(), this));

        rewardsText.setText(R.string.daily_tasks);
        TextEffects.apply(rewardsText);
        // FB_AR puts the label after the number, so a mid of 12345 reads "12345:ID"; other methods
        // read "ID：12345" with a full-width colon.
        if (LanveriaApp.getLoginMethod() == LoginType.FB_AR) {
            idText.setText(messageCenter.getMid() + ":ID");
        } else {
            idText.setText("ID：" + messageCenter.getMid());
        }
        updateLevelInfo();
        // Reads cardTitles, which initCardTitles must have filled before this runs.
        updateBestCards();
        dataLoader.fetchWithCachedToken(new AvatarUpdateCallback(this));

    }

    /**
     * With toastEnabled the room shop is fetched with a MessageBadgeCallback; otherwise
     * hasAnnouncement records whether a non-empty announcement exists and the activity badge is
     * hidden.
     */
    private void initNotices() {
        if (LanveriaApp.getInstance().toastEnabled) {
            dataLoader.fetchRoomShop(new MessageBadgeCallback(this));
        } else {
            if (MessageCenter.getInstance().announcement != null
                    && MessageCenter.getInstance().announcement.length() != 0) {
                hasAnnouncement = true;
            }
            activityNumButton.setVisibility(View.GONE);
        }
    }

    /*
     * 新用户首次登录时显示提示弹窗
     */
    final void showNewbieGift() {
        // Runs only while the activity is not paused. The is_new preference is written whenever it
        // runs, but the tip popup appears only when the first-login flag is 1, and the flag is
        // then reset to 0 so a later call does not show the tip again.
        if (!isPaused()) {
            PrefsCache.putString("is_new", "true");
            Logger.d("DEBUG", "is new");
            if (1 == messageCenter.getIsFirstLogin()) {
                PrefsCache.putString("is_new", "true");
                Logger.d("DEBUG", "is new");
                showPopup(popupIdNewbie, new TipPopup(this, new TeachDialogListener(this)));
                messageCenter.setFirstLogin(0);
            }
        }
    }

    final void openHallList() {
        startActivity(new Intent(HallActivity.this, HallListActivity.class));
        finish();
    }

    /*
     * 进入帮助/客服窗口
     */
    final void openHelpOrSupport() {
        // The same hasPendingNumber flag that shows the feedback badge in updateBadges sends the
        // user to the support screen instead of the help screen.
        if (HallDataLoader.hasPendingNumber) {
            startActivity(new Intent(HallActivity.this, SupportActivity.class));
        } else {
            startActivity(new Intent(HallActivity.this, HelpActivity.class));

        }
        finish();
    }

    /*
     * 进入排行榜
     */
    final void openBillboard() {
        startActivity(new Intent(HallActivity.this, BillboardActivity.class));
        finish();
    }

    final void openRoute() {
        // Route.openShop decides the target; the hall finishes either way.
        Route.openShop(this);
        finish();
    }

    final void openMatch() {
        startActivity(new Intent(HallActivity.this, MatchActivity.class));
        finish();
    }

    /*
     * 进入活动界面
     */
    final void openHuodong() {
        startActivity(new Intent(HallActivity.this, ManyGameHuoDongActivity.class));
        finish();
    }

    /*
     * 进入信息中心
     */
    final void openMessageCenter() {
        startActivity(new Intent(HallActivity.this, MessageCenterActivity.class));
        finish();
    }

    /*
     * 进入设置面板
     */
    final void openSet() {
        startActivity(new Intent(HallActivity.this, SetActivity.class));
        finish();
    }

    /**
     * Binds the view fields from the layout set in onCreate, so it must follow setContentView and
     * precede initUserInfo and bindListeners, which use these fields.
     */
    private void init() {
        playersLoadingBar = (ProgressBar) findViewById(R.id.playernum_loading);
        playersNumText = (TextView) findViewById(R.id.players_num);
        quickStartButton = (Button) findViewById(R.id.quick_start);
        gameLobbyButton = (Button) findViewById(R.id.game_lobby);
        knockoutButton = (Button) findViewById(R.id.konckout_match);
        teachingButton = (Button) findViewById(R.id.teaching);
        settingButton = (Button) findViewById(R.id.text_setting);
        helpButton = (Button) findViewById(R.id.text_help);
        musicButton = (Button) findViewById(R.id.text_music);
        feedbackNumButton = (Button) findViewById(R.id.function_feekback_num);
        headImage = (ImageView) findViewById(R.id.function_head);
        vipImage = (ImageView) findViewById(R.id.function_vip);

        xiaolabaImage = (ImageView) findViewById(R.id.function_imagexiaolaba);
        xiaolabaMsgView = (VerticalScrollTextView) findViewById(R.id.function_xiaolaba_msg);
        xiaolabaLayout = (LinearLayout) findViewById(R.id.linearLayoutxlb2);
        // 小喇叭
        destroyed = false;
        // If the socket is not connected, the broadcast text gets a prefix joined by "#lanveria#",
        // unless it already starts with that prefix.
        // This must happen before startScrolling below so the scroller starts with that text.
        if (!SocketManager.connected) {
            // 小喇叭
            String prefix = LanveriaApp.getInstance().getString(R.string.xiaolb_m) + "#lanveria#";
            if (!String.valueOf(MessageCenter.getInstance().getBroadcastText()).startsWith(prefix)) {
                MessageCenter.getInstance().setBroadcastText(
                        prefix + MessageCenter.getInstance().getBroadcastText());
            }
        }
        xiaolabaMsgView.startScroll();
        nicknameText = (TextView) findViewById(R.id.function_nickname);
        medalImage = (ImageView) findViewById(R.id.function_medal);

        coinNumLayout = (RelativeLayout) findViewById(R.id.function_coinnum);

        rewardsText = (TextView) findViewById(R.id.function_rewards);
        mostWinCoinText = (TextView) findViewById(R.id.most_win_coin);
        outButton = (Button) findViewById(R.id.function_out);
        idText = (TextView) findViewById(R.id.function_id);
        levelText = (TextView) findViewById(R.id.function_level);
        winRateText = (TextView) findViewById(R.id.function_winrate);
        experienceText = (TextView) findViewById(R.id.function_experience);

        lvMiddleImage = (ImageView) findViewById(R.id.function_lv_middle);
        levelHelpButton = (TextView) findViewById(R.id.level_help_but);

        cardTipsText = (TextView) findViewById(R.id.function_cardtips);

        // Both arrays hold exactly five slots, matching the five-card minimum checked in
        // updateBestCards.
        cardImages = new ImageView[5];
        cardValueTexts = new TextView[5];
        cardImages[0] = (ImageView) findViewById(R.id.function_card1);
        cardValueTexts[0] = (TextView) findViewById(R.id.function_cardvalue1);

        cardImages[1] = (ImageView) findViewById(R.id.function_card2);
        cardValueTexts[1] = (TextView) findViewById(R.id.function_cardvalue2);

        cardImages[2] = (ImageView) findViewById(R.id.function_card3);
        cardValueTexts[2] = (TextView) findViewById(R.id.function_cardvalue3);

        cardImages[3] = (ImageView) findViewById(R.id.function_card4);
        cardValueTexts[3] = (TextView) findViewById(R.id.function_cardvalue4);

        cardImages[4] = (ImageView) findViewById(R.id.function_card5);
        cardValueTexts[4] = (TextView) findViewById(R.id.function_cardvalue5);

        messagesText = (TextView) findViewById(R.id.text_messages);
        messageNumButton = (Button) findViewById(R.id.function_message_num);
        interMsgNumButton = (Button) findViewById(R.id.function_interMsg_num);
        activityNumButton = (Button) findViewById(R.id.text_activity_num);

        friendsText = (TextView) findViewById(R.id.text_friends);
        marketButton = (Button) findViewById(R.id.text_market);
        honorText = (TextView) findViewById(R.id.text_honor);

        activityText = (TextView) findViewById(R.id.text_activity);
        homeIndexGallery = (Gallery) findViewById(R.id.home_index);

        // On a first login, shows a two-page guide gallery and reports a registration event to
        // both tracking libraries; the tracker object is static and is created only if absent.
        if (1 == MessageCenter.getInstance().getIsFirstLogin()) {
            homeIndexGallery.setVisibility(View.VISIBLE);
            homeIndexGallery.setAdapter(new GuideGalleryAdapter(this, this, new int[] {
                    R.layout.home_index_1, R.layout.home_index_2 }));
            homeIndexGallery.setFadingEdgeLength(0);
            if (AdTracker.tracker == null) {
                AdTracker.tracker = new MobileAppTracker(this, "YOUR_ADVERTISER_ID",
                        "YOUR_CONVERSION_KEY");
            }
            // Android reports the calling package only when this screen was started for a result,
            // otherwise getCallingPackage returns null.
            AdTracker.tracker.setEventReferrer(getCallingPackage());
            AdTracker.tracker.trackAction("registration");

            AppsFlyerLib.sendTrackingWithEvent(this, "registration", "");

        }

        // The automatic setting is read from preferences with true as the default and copied into
        // the message center.
        MessageCenter.getInstance().setAutomatic(PrefsCache.getBoolean("automatic", true));

    }

    /**
     * Called from onCreate only when guide mode is off; in guide mode the overlay start button
     * from showPointerOverlay is the only control wired. Every entry here shares the single
     * HallClickListener created first.
     */
    final void bindListeners() {
        clickListener = new HallClickListener(this);
        TouchFeedbackListener remindListener = new TouchFeedbackListener();
        /*
         * 点击右上边领取每日任务/当前获得金币
         */
        rewardsText.setOnClickListener(clickListener);
        rewardsText.setOnTouchListener(touchListener);
        /*
         * 点击左上边进入个人信息
         */
        headImage.setOnClickListener(clickListener);
        headImage.setOnTouchListener(remindListener);
        levelHelpButton.setOnClickListener(clickListener);
        levelHelpButton.setOnTouchListener(touchListener);
        if (outButton != null) {
            outButton.setOnClickListener(clickListener);
            outButton.setOnTouchListener(remindListener);
        }

        /*
         * 点击右下边信息
         */

        messagesText.setOnClickListener(clickListener);
        messagesText.setOnTouchListener(touchListener);
        friendsText.setOnClickListener(clickListener);
        friendsText.setOnTouchListener(touchListener);
        marketButton.setOnClickListener(clickListener);
        marketButton.setOnTouchListener(remindListener);
        honorText.setOnClickListener(clickListener);
        honorText.setOnTouchListener(touchListener);
        activityText.setOnClickListener(clickListener);
        activityText.setOnTouchListener(touchListener);

        xiaolabaImage.setOnClickListener(clickListener);
        xiaolabaImage.setOnTouchListener(remindListener);
        xiaolabaLayout.setOnClickListener(clickListener);
        xiaolabaLayout.setOnTouchListener(remindListener);
        /*
         * 点击中间进入房间界面
         */
        quickStartButton.setOnClickListener(clickListener);
        quickStartButton.setOnTouchListener(remindListener);
        TextEffects.apply(quickStartButton);
        gameLobbyButton.setOnClickListener(clickListener);
        gameLobbyButton.setOnTouchListener(remindListener);
        TextEffects.apply(gameLobbyButton);
        knockoutButton.setOnClickListener(clickListener);
        knockoutButton.setOnTouchListener(remindListener);
        TextEffects.apply(knockoutButton);

        // 发现和设置
        teachingButton.setOnClickListener(clickListener);
        teachingButton.setOnTouchListener(remindListener);
        TextEffects.apply(teachingButton);
        settingButton.setOnClickListener(clickListener);
        settingButton.setOnTouchListener(remindListener);
        TextEffects.apply(settingButton);
        helpButton.setOnClickListener(clickListener);
        helpButton.setOnTouchListener(remindListener);
        musicButton.setOnClickListener(clickListener);
        musicButton.setOnTouchListener(remindListener);

        // enterDuijiangButton is looked up in onCreate, not in init, and gets listeners even when
        // its container was hidden there.
        enterDuijiangButton.setOnClickListener(clickListener);
        enterDuijiangButton.setOnTouchListener(remindListener);
    }

    /**
     * 重绘玩家人数、反馈信箱数目
     */
    final void updateBadges() {
        // Hides the loading spinner and shows the stored player count; the feedback badge shows
        // whenever hasPendingNumber is set, even with a count of 0.
        int playersNum = messageCenter.getPlayerCount();
        playersLoadingBar.setVisibility(View.GONE);
        playersNumText.setText(playersNum + "");
        // 更新反馈列表数目
        if (HallDataLoader.hasPendingNumber) {
            int num = messageCenter.getFeedbackCount();
            feedbackNumButton.setVisibility(View.VISIBLE);
            feedbackNumButton.setText(num + "");
        } else {
            feedbackNumButton.setVisibility(View.GONE);
        }

    }

    /**
     * 重绘金币数
     */
    final void updateCoins() {
        // Passes a negative money value over, keeping the previous coin view, while the VIP icon
        // is still redrawn.
        long money = messageCenter.getMmoney();
        // A negative money value leaves the previous coin view in place. updateCoinView below
        // always replaces it.
        if (money >= 0) {
            coinNumLayout.removeAllViews();
            coinNumLayout.addView(MoneyViews.create(money, this));

        }
        setVipIcon(messageCenter.getMvip());

    }

    /**
     * Full redraw: the player count and feedback badge, the message badges with level info, then
     * coins and the VIP icon. refreshHall skips the first group.
     */
    public final void refreshAll() {
        updateBadges();
        updateMessageBadges();
        updateCoins();
    }

    final void refreshHall() {
        updateCoins();
        updateMessageBadges();
    }

    final void onRequestFinished() {
        updateMessageBadges();
    }

    /**
     * Shows the newbie tip only if the activity is not paused and the first-login flag is still 1.
     */
    final void onGuideFinished() {
        showNewbieGift();
    }

    final void prepareQuickStart() {
        // Clearing guideMode lets back() act again and makes the next hall creation bind the
        // normal listeners instead of the pointer overlay.
        messageCenter.guideMode = false;
    }

    final void updateMessageBadges() {
        // 更新通知数目
        int num2 = messageCenter.getMessageCount() + messageCenter.getNoticeCount();
        if (num2 <= 0) {
            messageNumButton.setVisibility(View.GONE);
        } else {
            messageNumButton.setVisibility(View.VISIBLE);
            messageNumButton.setText(num2 + "");
        }
        num2 = messageCenter.getInteractCount();
        if (num2 <= 0) {
            interMsgNumButton.setVisibility(View.GONE);
        } else {
            interMsgNumButton.setVisibility(View.VISIBLE);
            interMsgNumButton.setText(num2 + "");
        }
        // 显示等级
        updateLevelInfo();
    }

    // 更新个人信息 等级、经验、胜率
    private void updateLevelInfo() {
        // getLevelProgress both sizes the experience bar and returns the level index, so each call
        // here also redraws the bar.
        int exprince = messageCenter.getExperience();
        int lv = getLevelProgress(exprince);
        String gradetext = new DataStore().getGradeName(String.valueOf(exprince));

        // Only the lower end is clamped before the text is set; the upper clamp below comes after,
        // so the text can show a level past the last icon index.
        if (lv < 1) {
            Logger.v(this, "lv == 0 ");
            lv = 0;
        }
        // These four login methods show only "LV." and the grade name; the others also show the
        // number, e.g. "LV3 " followed by the grade name.
        if (LanveriaApp.getLoginMethod() == LoginType.FANTI
                || LanveriaApp.getLoginMethod() == LoginType.FB_IT
                || LanveriaApp.getLoginMethod() == LoginType.FB_PT
                || LanveriaApp.getLoginMethod() == LoginType.FB_RU) {
            levelText.setText("LV." + gradetext);
        } else {
            levelText.setText("LV" + lv + " " + gradetext);
        }
        // Keeps lv a valid index into levelIcons: with 10 icons a level of 12 becomes 9.
        if (lv >= messageCenter.levelIcons.length) {
            Logger.v(this, "lv == length ");
            lv = messageCenter.levelIcons.length - 1;
        }
        BitmapFactory.decodeResource(getResources(), messageCenter.levelIcons[lv]);
        Logger.d("DEBUG", "LV" + messageCenter.getLevel());

        // Zero or fewer games avoids dividing by the game count and shows 0 wins, 0 losses and 0
        // percent.
        if (messageCenter.getGameCount() <= 0) {
            // 游戏局数小于0可能胜率有问题
            String winRate = String
                    .format(getResources().getString(R.string.function_winrate_text), 0, 0, 0);

            winRateText.setText(winRate);
            mostWinCoinText.setText("0");

        } else {
            // The percentage is truncated: 7 wins in 9 games gives 7.0 / 9 * 100 = 77.7, shown as
            // 77.
            String winRate = String.format(getResources().getString(R.string.function_winrate_text),
                    messageCenter.getWinCount(), messageCenter.getLoseCount(),
                    (int) ((messageCenter.getWinCount() * 1.0) / messageCenter.getGameCount() * 100));

            winRateText.setText(winRate);
            if (LanveriaApp.getLoginMethod() == LoginType.FB_AR) {
                mostWinCoinText.setText(AppConfig.formatWithCommas(new Long(
                        messageCenter.getMostWinCoins()).longValue())
                        + " "
                        + LanveriaApp.getInstance().getString(R.string.tool_pay_yxb));
            } else {
                mostWinCoinText.setText(AppConfig.formatWithCommas(new Long(
                        messageCenter.getMostWinCoins()).longValue())
                        + " "
                        + LanveriaApp.getInstance().getString(R.string.tool_pay_yxb));
            }
            Logger.d("DEBUG", "hall initUserinfo over");
        }
    }

    /*
     * 显示游戏结果和评价弹窗
     */

    private void showResultPopups() {
        // Runs only after the balance changed: last money must be non-zero and differ from current
        // money, and tgid must not be 1. onWindowFocusChanged sets last money to 0 right after
        // calling this, so these popups come up once per change.
        if (MessageCenter.getInstance().getLastMoney() != 0
                && MessageCenter.getInstance().getLastMoney() != MessageCenter.getInstance().getMmoney()
                && MessageCenter.getInstance().getTgid() != 1) {
            PopupQueue popupQueue = PopupQueue.getInstance();
            // Starts from an empty queue so only the popups added below are shown.
            popupQueue.clear();
            if (PrefsCache.getBoolean("gameresulttip", true)) {

                popupQueue.add(HallActivity.this, popupIdGameResult,
                        new GameResultPopupWindow(HallActivity.this));
            }
            // The rating prompt is queued only at exactly 10, 20 or 50 wins, and only while
            // canEvaluate is set, which onCreate does on a first login.
            if (MessageCenter.getInstance().canEvaluate
                    && (MessageCenter.getInstance().getWinCount() == 10
                            || MessageCenter.getInstance().getWinCount() == 20 || MessageCenter.getInstance()
                            .getWinCount() == 50)) {
                String text1 = String.format(getString(R.string.evaluate_text), MessageCenter.getInstance()
                        .getWinCount());
                String title = getString(R.string.evaluate);
                String rightnow = getString(R.string.wait_operation);
                popupQueue.add(HallActivity.this, popupIdEvaluate, new ConfirmPopupWindow(
                        HallActivity.this, text1, title, rightnow, new EvaluateListener(
                                HallActivity.this)));
            }

            popupQueue.show();
        }
    }

    private void updateBestCards() {
        Logger.d("DEBUG", "start setBestCards");
        int[] mostPatternCard = messageCenter.getBestCards();
        int pattern = messageCenter.getBestPattern();
        // The pattern must lie in 1 to 11, matching the eleven entries of cardTitles, and at least
        // five card values must exist; otherwise the tip and all five card slots are hidden.
        if (pattern <= 0 || 11 < pattern || mostPatternCard == null
                || mostPatternCard.length < 5) {
            Logger.d("DEBUG", "no BestCards");

            cardTipsText.setVisibility(View.GONE);
            for (int i = 0; i < cardImages.length; i++) {
                cardImages[i].setVisibility(View.GONE);
                cardValueTexts[i].setVisibility(View.GONE);
            }
            return;
        }
        if (mostPatternCard != null && mostPatternCard.length > 0 && cardImages.length > 0
                && cardValueTexts.length > 0) {
            // Patterns are 1-based, so pattern 6 reads cardTitles[5].
            String tipText = cardTitles[pattern - 1];
            String language = MessageRequest.getInstance().getLangType();
            // The tip is hidden when the title is longer than four characters or the language type
            // is "2"; otherwise it shows the title.
            if (tipText.length() > 4 || language.equals("2")) {
                cardTipsText.setVisibility(View.GONE);
            } else {
                cardTipsText.setText(tipText);
            }
            for (int i = 0; i < mostPatternCard.length; i++) {
                // Each card value drives both its suit image and its rank label, through
                // getCardBitmap and getCardLabel.
                cardImages[i].setImageBitmap(getCardBitmap(mostPatternCard[i]));
                cardValueTexts[i].setText(getCardLabel(mostPatternCard[i]));

                Logger.d("DEBUG", mostPatternCard[i] + " " + cardImages[i]);
            }
        }
    }

    /**
     * 开始匹配界面
     */
    private void showPointerOverlay() {
        // Used in guide mode instead of bindListeners: inflates the pointer layout, sets its
        // background alpha to 180 of 255, animates the finger and adds the overlay at full size
        // over the function root. QuickStartClickListener handles the start button.
        LayoutInflater factory = LayoutInflater.from(this);
        View layout = factory.inflate(R.layout.function_pointer, null, false);
        if (layout != null) {
            pointerLayout = (RelativeLayout) layout.findViewById(R.id.cloud_two);
            startButton = (Button) layout.findViewById(R.id.start);
            pointerLayout.getBackground().setAlpha(180);
            ImageView finger = (ImageView) layout.findViewById(R.id.start_finger);
            Animation animation = AnimationUtils.loadAnimation(this,
                    R.anim.ani_start_finger);
            finger.setAnimation(animation);
            startButton.setOnTouchListener(new TouchFeedbackListener());
            startButton.setOnClickListener(new QuickStartClickListener(this));
            ((RelativeLayout) findViewById(R.id.function)).addView(layout,
                    new Gallery.LayoutParams(
                            Gallery.LayoutParams.FILL_PARENT,
                            Gallery.LayoutParams.FILL_PARENT));
        }
    }

    /**
     * 显示待弹出的提示
     */
    private void showPendingPopup() {
        // The flag is cleared before showing, so the notice appears once even though every focus
        // change calls this; popup id 0 is used for it.
        MessageCenter messageCenter = MessageCenter.getInstance();
        if (messageCenter.hasPendingNotice && messageCenter.pendingNotice != null
                && !messageCenter.pendingNotice.equals("")) {
            messageCenter.hasPendingNotice = false;
            showPopup(0, new AlertPopup(this, messageCenter.pendingNotice, null));
        }
    }

    /**
     * 处理选图返回
     */
    private void handleSaveImage() {
        // The SaveImage extra selects the outcome of an image pick: 1 loads the cached UserImage
        // bitmap into both head bitmaps and the head view and passes its cached path to
        // loadAnnouncement; 2 shows an error banner; any other value, including a missing extra,
        // does nothing.
        int flag = getIntent().getIntExtra("SaveImage", 0);
        if (1 == flag) {
            Bitmap bmp = ImageCache.loadBitmap("UserImage");
            if (bmp != null) {
                messageCenter.setHeadBitmap(bmp);
                messageCenter.setSourceHeadBitmap(bmp);
                headImage.setImageBitmap(bmp);
                String filename = ImageCache.getPath("UserImage");
                if (filename != null) {
                    dataLoader.loadAnnouncement(filename);
                }
            }
        } else if (2 == flag) {
            LanveriaApp.getInstance().showBanner(getString(R.string.photo_pick_err));
        }
    }

    /**
     * Medal data is updated only while the pulled_medal_xml preference is false, and a missing
     * preference counts as false.
     */
    private void checkMedalData() {
        boolean showpull = PrefsCache.getBoolean("pulled_medal_xml", false);
        Logger.info("******", "是否需要重新更新成就数据库" + showpull);
        if (!showpull) {
            MedalManager.update(this);
        }
    }

    /**
     * 回退到登陆界面
     */

    private void routeLogin() {
        // finish() does not return from the caller, so onCreate returns right after this call.
        Route.toLogin(this);
        finish();
    }

    // 更新经验条并返回当前等级
    public int getLevelProgress(int level) {
        // The argument receives the experience total from updateLevelInfo. With thresholds {100,
        // 300, 600} and a 200-pixel slot, 50 shows "50/100", a bar of 100 and returns 0, and 250
        // shows "150/200", a bar of 150 and returns 1.
        DataStore datastore = new DataStore();

        int ret = 0;
        // Zero or negative experience hides the bar, shows "0/0" and returns 0 before any
        // threshold is read.
        if (level <= 0) {
            lvMiddleImage.setVisibility(View.GONE);
            experienceText.setText(0 + "/" + 0);
            return ret;
        }
        int[] levelPoint = datastore.getLevelPoints();
        // With no thresholds the text and bar are left unchanged and 0 is returned.
        if (levelPoint == null || levelPoint.length == 0) {
            return ret;
        }
        // Experience above the top threshold is clamped to it, e.g. 700 becomes 600 with the
        // thresholds above.
        if (level >= levelPoint[levelPoint.length - 1]) {
            // 处理 等级大于等于最高级 的情况
            level = levelPoint[levelPoint.length - 1];
        }
        View expView = findViewById(R.id.function_experience_slot);
        boolean atTop = false;
        int i = 0;
        for (; i < levelPoint.length; i++) {
            if (level - levelPoint[i] < 0) {
                if (i != 0) {
                    experienceText.setText((level - levelPoint[i - 1]) + "/"
                            + (levelPoint[i] - levelPoint[i - 1]));
                } else {
                    experienceText.setText(level + "/" + levelPoint[i]);
                }
                break;
            }
        }
        if (i >= levelPoint.length) {
            // When no threshold is above the experience, the last segment is shown full and the
            // level is one past the last index.
            i = levelPoint.length - 1;
            // With thresholds {100, 300, 600} the clamped 600 lands here: i becomes 2, base is
            // 300, the text reads "300/300" and the method returns 3.
            int base = i > 0 ? levelPoint[i - 1] : 0;
            experienceText.setText((levelPoint[i] - base) + "/" + (levelPoint[i] - base));
            atTop = true;
        }
        // The slot width comes from its layout params, so it must be a fixed pixel size;
        // MATCH_PARENT and WRAP_CONTENT are negative constants and would make ret non-positive,
        // hiding the bar.
        int myWitchHeight = expView.getLayoutParams().width;
        int myHeight = expView.getLayoutParams().height;
        if (i > 0) {
            // Integer arithmetic: (250 - 100) * 200 / (300 - 100) = 150.
            ret = (level - levelPoint[i - 1]) * myWitchHeight
                    / (levelPoint[i] - levelPoint[i - 1]);
        } else if (i == 0 && level > 0) {
            ret = (int) ((double) level / levelPoint[0] * myWitchHeight);
        }
        if (ret <= 0) {
            lvMiddleImage.setVisibility(View.GONE);
            return atTop ? levelPoint.length : i;
        }

        Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.function_lv_middle);
        // A positive width at or below the bar image width is raised to that width, so the bar is
        // never narrower than its bitmap.
        if (ret <= b.getWidth()) {
            ret = b.getWidth();
        }
        ViewGroup.LayoutParams linearParams1 = lvMiddleImage.getLayoutParams();
        linearParams1.width = ret;
        lvMiddleImage.setLayoutParams(linearParams1);

        Logger.d("DEBUG", "长度==" + ret + "width=" + myWitchHeight + "height=" + myHeight);
        return atTop ? levelPoint.length : i;
    }

    /**
     * Values 1, 2, 3, 5, 6 and 7 select a badge; any other value, including 0 and 4, hides it.
     */
    public void setVipIcon(int vipDegree) {
        vipImage.setVisibility(View.VISIBLE);
        switch (vipDegree) {
        case 1:
            vipImage.setBackgroundResource(R.drawable.function_vip_blue);
            break;
        case 2:
            vipImage.setBackgroundResource(R.drawable.function_vip_silver);
            break;
        case 3:
            vipImage.setBackgroundResource(R.drawable.function_vip_gold);
            break;
        case 5:
            vipImage.setBackgroundResource(R.drawable.function_vip_violet);
            break;
        case 6:
            vipImage.setBackgroundResource(R.drawable.function_vip_whitegold);
            break;
        case 7:
            vipImage.setBackgroundResource(R.drawable.function_vip_elite);
            break;
        default:
            vipImage.setVisibility(View.GONE);
            break;
        }
    }

    /**
     * Does nothing in guide mode. Otherwise clears four shop preferences to empty strings and,
     * like onOutClick, asks to exit for login status 0 or sends a logout popup task chosen by the
     * login method.
     */
    @Override
    public void back() {
        if (!messageCenter.guideMode) {
            PrefsCache.putString("shangchengchangetime_fb", "");
            PrefsCache.putString("shangchengchangetime_yk", "");
            PrefsCache.putString("shangchengdaoju_fb", "");
            PrefsCache.putString("shangchengdaoju_YK", "");
            if (MessageCenter.getInstance().getLoginStatus() == 0) {

                showPopup(HallActivity.this.popupIdExit,
                        new ConfirmPopupWindow(HallActivity.this, LanveriaApp.getInstance().getString(
                                R.string.exit_game), new ExitDialogListener(HallActivity.this)));

            } else {
                if (LanveriaApp.getLoginMethod() == LoginType.SINA) {
                    HallActivity.this.removePopup(popupIdLogout);
                    new ShowEfPopupTask(HallActivity.this, popupIdLogout, "").send();
                } else {
                    new ShowEcPopupTask(HallActivity.this, popupIdLogout, "").send();
                }

            }

        }
    }

    /**
     * 显示分享码弹窗
     */
    public void showShareCode() {
        // Shows the share code held in PrefsCache under the pointer popup id.
        showPopup(popupIdPointer, new ShareCodePopup(this, PrefsCache.shareCode,
                null));
    }

    /**
     * 初始化牌型列表
     */
    public void initCardTitles() {
        // Order matters: updateBestCards reads entry pattern - 1, so the first entry belongs to
        // pattern 1 and the eleventh to pattern 11.
        cardTitles = new String[] { getResources().getString(R.string.user_zp),
                getResources().getString(R.string.user_gp), getResources().getString(R.string.user_dz),
                getResources().getString(R.string.user_ld), getResources().getString(R.string.user_st),
                getResources().getString(R.string.user_sz), getResources().getString(R.string.user_th),
                getResources().getString(R.string.user_hl), getResources().getString(R.string.user_sty),
                getResources().getString(R.string.user_ths),
                getResources().getString(R.string.user_hjths) };
    }

    /**
     * 进入房间
     */
    public void enterRoom() {
        // Resets the app counter before the room screen starts, then finishes the hall.
        LanveriaApp.counter = 0;
        startActivity(new Intent(this, RoomActivity.class));
        finish();
    }

    /**
     * 更新金币数
     * 
     * @param money
     *            金币数
     */
    public void updateCoinView(long money) {
        // Unlike updateCoins, replaces the coin view for any value, negative included.
        coinNumLayout.removeAllViews();
        coinNumLayout.addView(MoneyViews.create(money, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 提交二维码值兑换
        if (requestCode == 1 && resultCode == 1) {
            // Only request code 1 with result code 1 reaches here; the CODE extra is redeemed when
            // non-empty and logged otherwise.
            String result = data.getStringExtra("CODE");
            if (result != null && !result.equals("")) {
                redeemCode(result);
            } else {
                Logger.d("  二维码值", result);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A mid of 0 together with money of 0 counts as no logged-in player; the hall goes to
        // login and returns before setContentView, so no view field is set.
        if (MessageCenter.getInstance().getMid() == 0 && MessageCenter.getInstance().getMmoney() == 0) {
            routeLogin();
            return;
        }
        ChatController.getInstance().roomState = 0;
        setContentView(R.layout.function);
        qrLoginService = new QrLoginService(this);
        // The duijiang entry stays visible only when HUODONG_DUIJIANG is 1.
        if (1 != PrefsCache.HUODONG_DUIJIANG) {
            RelativeLayout premrl = (RelativeLayout) findViewById(R.id.enter_duijiang);
            premrl.setVisibility(View.GONE);
        }
        // Looked up here rather than in init, before bindListeners wires it.
        enterDuijiangButton = (Button) findViewById(R.id.enter_duijiang_button);
        addType = getIntent().getIntExtra("addtype", 0);
        // Hardware volume keys adjust the music stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        dataLoader = new HallDataLoader(this);
        // Must come before init and initUserInfo, because initUserInfo draws the best hand from
        // cardTitles.
        initCardTitles();
        init();
        initUserInfo();
        initNotices();
        socketIntent = new Intent(this, Msg_SocketService.class);
        // The socket service is started on every hall creation.
        this.startService(socketIntent);

        // A first login enables the rating prompt checked in showResultPopups.
        if (1 == messageCenter.getIsFirstLogin()) {
            messageCenter.canEvaluate = true;
        }
        if (messageCenter.guideMode) {
            showPointerOverlay();
        } else {
            bindListeners();
        }
        handleSaveImage();
        // Asks for the avatar again when the message center reports that it has not loaded yet.
        if (!messageCenter.avatarLoaded) {
            dataLoader.fetchWithCachedToken(new AvatarUpdateCallback(this));
        }

        // 成就数据库是否需要更新
        checkMedalData();
    }

    @Override
    protected void onDestroy() {
        // Sets the static flag before the framework teardown; init clears it for the next hall.
        destroyed = true;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Closes every popup except the newbie, open-hall and logout ones before resuming.
        closePopupsExcept(popupIdNewbie, popupIdOpenHall, popupIdLogout);
        super.onResume();
        // Sign-in info is fetched on each resume until the sign state is 1.
        if (MessageCenter.getInstance().getSignState() != 1) {
            dataLoader.fetchSignInfo(new HallNetCallback(this));
        }
    }

    /**
     * 窗体焦点变化事件
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Result popups are checked only when focus is gained while the activity is not paused.
        if (hasFocus && !isPaused()) {
            showResultPopups();
        }
        if (firstFocus) {
            // Because firstFocus is static, this block runs once per process; fewer than 3 stored
            // room notices turns the room notice on.
            firstFocus = !firstFocus;
            int roomNotice = PrefsCache.getInt("room_notice", 0);
            if (roomNotice < 3) {
                MessageCenter.getInstance().setShowRoomNotice(true);
            }
        }
        showPendingPopup();
        // Setting last money to 0 keeps the showResultPopups condition false until last money
        // changes again; this runs on focus loss as well as on focus gain.
        MessageCenter.getInstance().setLastMoney(0l);
        // Clears the tutorial's progress_new field on every focus change.
        TutorialProgress.getInstance().progress_new = 0;
        super.onWindowFocusChanged(hasFocus);
    }

}
