/*
 * Runs the card-table screen. onCreate shows a loading overlay, builds the views for the current
 * orientation, opens a RoomSocket and asks RoomShopManager for a server according to roomMode.
 * dismiss() later removes the overlay, shows the table and binds the buttons. Most methods read
 * room type, lock state, seat and chip data from the shared MessageCenter, ChatController,
 * RoomMessageCenter and LanveriaApp singletons. back(), exitToLobby() and leaveRoomTo() close the
 * socket, clear the surface and start the next screen, while onBackPressed only builds a
 * confirmation prompt. Orientation changes are handled in place by onConfigurationChanged, which
 * either restarts loading or restores the live table.
 */
package com.dorraro;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.AppConfig;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.CanvasSurfaceView;
import com.lanveria.common.ListCache;
import com.lanveria.common.Logger;
import com.lanveria.common.BasePopup;
import com.lanveria.common.NoticeDialog;
import com.lanveria.common.ScreenMonitor;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.WakeLockHelper;
import com.lanveria.common.utils.BackgroundHelper;
import com.lanveria.common.utils.DeviceInfo;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.entity.checkversion.LoadingImg;
import com.lanveria.common.utils.Route;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.constants.Constants;
import com.lanveria.entity.billboard.BillboardActivity;
import com.lanveria.entity.hall.HallActivity;
import com.lanveria.entity.halllist.HallListActivity;
import com.lanveria.entity.interact.InteractActivity;
import com.lanveria.entity.market.fb.PaymentHelper;
import com.lanveria.entity.match.MatchActivity;
import com.lanveria.login.LoginType;
import com.lanveria.message.MessageCenter;
import com.lanveria.pay.MarketPayHelper;
import com.solratro.BuyTipPopupWindow;
import com.solratro.CardTypePopup;
import com.solratro.ConfirmPopupWindow;
import com.solratro.HandcardPopup;
import com.solratro.MarketPopupWindow;
import com.solratro.MessagePopupWindow;
import com.solratro.RoomMenuPopup;
import com.solratro.TipMessagePopUpWindow;
import com.dorraro.animation.DealerHintAnimation;
import com.dorraro.animation.SeatTimerAnimation;
import com.dorraro.animation.land.LandChatAnimation;
import com.dorraro.animation.port.PortChatAnimation;
import com.dorraro.config.land.LandLayoutConfig;
import com.dorraro.config.land.LevelConfig;
import com.dorraro.config.port.LayoutConfig;
import com.dorraro.manager.land.LandTouchHandler;
import com.dorraro.message.ChatController;
import com.dorraro.message.MatchManager;
import com.dorraro.message.RoomMessageCenter;
import com.dorraro.message.RoomPlayer;
import com.dorraro.socket.RoomSocket;
import com.dorraro.socket.SocketState;
import com.dorraro.surface.RoomSurface;
import com.dorraro.surface.land.LandRoomSurface;
import com.dorraro.surface.port.PortSurface;
import com.dorraro.surface.port.ScrollController;
import com.umeng.analytics.b;

import java.util.ArrayList;
import java.util.Random;

/**
 * Is the table activity, and is the click listener for every room button that bindClickListeners
 * and setupHintButton wire up.
 */
@SuppressWarnings("unused")
public class RoomActivity extends LanveriaActivity implements View.OnClickListener {
    public final static String roomActivityName = "com.dorraro.RoomActivity";

    /**
     * Intent extra that onCreate reads into roomMode; when the extra is absent the default 0
     * selects modeLobby.
     */
    public final static String findRoomKey = "findroom";

    /**
     * Key that back() passes to Route.openShop when roomMode is modeMatch2.
     */
    public final static String marketBackKey = "roomtomarketback";

    /**
     * 牌桌模式 大厅
     */
    public final static int modeLobby = 0;

    /**
     * 牌桌模式 互动桌
     */
    public final static int modeInteract = 1;

    /**
     * 牌桌模式 比赛
     */
    public final static int modeMatch = 3;

    public final static int serverRequestId = 141;
    public final static int goodsRequestId = 152;
    public final static int orderRequestId = 153;

    public final static int closeRequestId = 142;

    public final static int tableRequestId = 144;

    /**
     * Selects the server request in requestTableInfo and the destination screen in back(); back()
     * also tests the value 2, which has no named constant here.
     */
    public int roomMode = RoomActivity.modeLobby;

    /**
     * Compared with MessageCenter's lock state; when they match, the market and hand-card buttons
     * are hidden, the portrait xlb button is disabled, showDealerHint stays silent and
     * scheduleHint posts its task.
     */
    public static final int stateReady = 1;

    public final static int popupAnimNormal = 2;

    /**
     * Saved and restored under "ROOM_IS_LOGIN"; connect() and the first window focus set it to
     * true.
     */
    private boolean loggedIn;

    private ImageView cardTypeButton;

    private ImageView xlbButton;

    private ImageView marketButton;

    private ImageView menuButton;

    public ImageView handCardButton;

    private ImageView dealerGirl;

    private ImageView newerButton;

    private Button smallFeeButton;

    private View batteryTimeView;

    ImageView batteryIcon;

    /**
     * Registered in initRoomViews for ACTION_BATTERY_CHANGED; any earlier instance is unregistered
     * first, so a layout rebuild leaves only one registered. onPause unregisters it when the
     * activity is finishing.
     */
    BatteryLevelReceiver batteryReceiver;

    TextView timeText;

    // 隐藏桌面提示框布局条
    RelativeLayout noticeLayout;

    private RelativeLayout roomLayout;

    private String[] loadingTips;

    /**
     * Popup ids given to showPopup: onClick uses cardSelectPopupId, rankPopupId and
     * handCardPopupId, and showMarketDialog uses marketPopupId.
     */
    public final int cardSelectPopupId = 239;

    public final int rankPopupId = 198;

    public final int seatPopupId = 125;

    public final int bankruptcyRequestId = 101;

    public final int rebuyRequestId = 102;

    public final int chatRequestId = 111;

    public final int giftRequestId = 112;

    public final int dialogExitId = 113;

    public final int tipRequestId = 114;

    public final int moneyRequestId = 115;

    public final int inviteRequestId = 116;

    public final int handCardPopupId = 176;

    public final int treasureRequestId = 128;

    public final int dealerRequestId = 130;

    public final int chatInputId = 132;

    public final int lessMoneyRequestId = 151;

    public final int unusedRequestId = 133;

    public final int marketPopupId = 168;

    public final int shopPopupId = 169;

    /**
     * Set by requestLeaveRoom just before the leave request goes out on the socket.
     */
    public boolean exitRequested = false;

    // Read by HandCardTipsChecker: whether the hand-card tip is still to be shown.
    public boolean readyToEnter;
    public boolean requestFinished;

    // 进入桌布局,才能显示
    public FrameLayout rootLayout;

    /**
     * requestTableInfo treats this mode by switching roomMode back to modeLobby and entering the
     * room directly, with no server lookup.
     */
    public final static int modeMatch2 = 4;

    public final int matchRequestId = 140;

    private final long oneSecondMillis = 1000;

    private final long oneHourSeconds = 3600;

    private final long oneMinuteSeconds = 60;

    private final String defaultString = "0";

    // CanvasView用于绘制座位等。
    public CanvasSurfaceView surfaceView;

    // 用于加载帮助资源
    ArrayList<NoticeDialog> noticeList;

    // 用于显示猜手牌提示
    ArrayList<NoticeDialog> noticeBars;

    // 猜手牌提示框
    RelativeLayout handCardTip;

    // 是否已经进入了桌面。true为是,false为否。
    public boolean roomReady = false;

    // 标志要执行的操作。1:用户钱不够;2:观察状态，3：不做任何事情。
    public int pendingAction = 0;

    private String pendingText = "";

    public boolean pendingExit;

    private int layoutMode;

    public boolean exiting = false;

    public boolean ready = false;

    // 玩家连接socket。
    public RoomSocket socket;

    /**
     * Created in onCreate before requestTableInfo, which issues every server and table-state
     * request through it.
     */
    public RoomShopManager tableController;

    /**
     * Created in onCreate except for one login type, so it can be null; onActivityResult and
     * onDestroy check for that.
     */
    public PaymentHelper marketModule;

    private MarketPayHelper payManager;

    /**
     * Read and written only through getSurface and setSurface, which lock surfaceLock.
     */
    private RoomSurface surface;

    /**
     * Created last in onCreate; onPause, onResume and onDestroy call it without a null check, so
     * they rely on onCreate having finished.
     */
    private RoomNetworkMonitor lifecycleHelper;

    /**
     * Zero-length array that serves only as the monitor for the surface accessors, so a thread
     * calling getSurface sees the latest surface set by initRoomViews.
     */
    private byte[] surfaceLock = new byte[0];

    /**
     * true表示处于进度条界面,false表示处于游戏界面。
     */
    private boolean loadingFlag;

    /**
     * Receives the messages from sendCommand and also runs periodicTask.
     */
    Handler mHandler = new ActivityHandler(this);

    /**
     * cancelCountdown cancels this timer and clears the hint text; it may be null, and then
     * cancelCountdown does nothing.
     */
    RewardCountDownTimer countdownTimer;

    /**
     * First posted one second after onCreate; onDestroy removes it from mHandler.
     */
    Runnable periodicTask = new ClockUpdater(this);

    /**
     * Built by initNoticeController with a SoundStateListener and stopped in onDestroy.
     */
    private ScreenMonitor noticeController;

    /**
     * Sets and clears the backgrounds of the loading overlay and the table; dismiss,
     * onConfigurationChanged and onDestroy clear what initRoomViews set.
     */
    private BackgroundHelper imageLoader = new BackgroundHelper();

    /**
     * switchOrientation sets this flag; onConfigurationChanged rebuilds the layout only while it
     * is true and then sets it back to false.
     */
    public boolean reconfiguring = false;

    /**
     * Static flag set when the xlb button opens the rank popup; it is never reset in this class.
     */
    public static boolean giftPopupOpened = false;

    /**
     * Set when the table becomes visible, in dismiss and in the restore path of
     * onConfigurationChanged.
     */
    public long lastResumeTime;

    /**
     * Built by handleMoneyLess; onResume closes it when the app reports it is not ready.
     */
    TipMessagePopUpWindow exitDialog;

    /**
     * Swaps the active surface under surfaceLock; initRoomViews calls it with a portrait or
     * landscape surface each time the layout is built.
     */
    public void setSurface(RoomSurface surface) {
        synchronized (this.surfaceLock) {
            this.surface = surface;
        }
    }

    public RoomSurface getSurface() {
        synchronized (this.surfaceLock) {
            return this.surface;
        }
    }

    public RoomSocket getSocket() {
        return this.socket;
    }

    /**
     * Routes a raw touch by orientation. Action 0 is ACTION_DOWN and 1 is ACTION_UP. In portrait
     * every other action value, including move, cancel and pointer events that carry an index,
     * goes to onTouchMove. In landscape only down and up are forwarded and all other actions are
     * dropped.
     */
    private void dispatchTouch(MotionEvent event) {
        if (LanveriaApp.getInstance().isPortraitNow()) {
            int action = event.getAction();
            if (action == 0) {
                LayoutConfig.getInstance().onTouchDown(event, this);
            } else if (action == 1) {
                LayoutConfig.getInstance().onTouchUp(event, this);
            } else {
                LayoutConfig.getInstance().onTouchMove(event, this);
            }
        } else {
            int action = event.getAction();
            if (action == 0) {
                LandTouchHandler.onTouchDown(event, this);
            } else if (action == 1) {
                LandTouchHandler.onTouchUp(event, this);
            }
        }
    }

    /**
     * Sends the enter-room request and marks the user as logged in; the flag is set even when the
     * socket is null and nothing is sent.
     */
    final void connect() {
        sendEnterRoomRequest();
        loggedIn = true;
    }

    /**
     * The array must be non-empty, because Random.nextInt(0) throws IllegalArgumentException; each
     * call builds a new Random.
     */
    private String pickRandomTip(String[] tips) {
        Random random = new Random();
        final int i = random.nextInt(tips.length);
        String tip = tips[i];
        return tip;
    }

    /**
     * Looks up the views of the layout just set, so setContentView must come first; onCreate and
     * onConfigurationChanged both call it that way. The loading overlay is added only while
     * loadingFlag is true.
     */
    private void initRoomViews() {
        if (isLoading()) {
            roomLayout = (RelativeLayout) findViewById(R.id.room_lay);
            // Inflated with no parent and then added to roomLayout with fill-parent size, so it
            // covers the whole table until dismiss removes it.
            loadingView2 = LayoutInflater.from(this).inflate(R.layout.room_loading, null, false);

            roomLayout.addView(loadingView2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT));
            imageLoader.setBackground(loadingView2.findViewById(R.id.room_loadbg), R.drawable.main_bg);
            imageLoader.setBackground(loadingView2.findViewById(R.id.imageview), R.drawable.main_bg_top);

            loadingTips = getResources().getStringArray(R.array.loading_tips);
            loadingText = (TextView) loadingView2.findViewById(R.id.textview);
            loadingText.setText(pickRandomTip(loadingTips));

        }

        imageLoader.setBackground(findViewById(R.id.room_table), R.drawable.table);
        rootLayout = (FrameLayout) findViewById(R.id.relativeLayout1);
        // The in-game layer stays hidden until dismiss or the restore path of
        // onConfigurationChanged makes it visible.
        rootLayout.setVisibility(android.view.View.GONE);

        // 游戏中的提示资源区域。
        noticeLayout = (RelativeLayout) findViewById(R.id.notice_lay);
        this.handCardTip = (RelativeLayout) findViewById(R.id.handcard_tip);

        cardTypeButton = (ImageView) findViewById(R.id.card_type_but);
        marketButton = (ImageView) findViewById(R.id.market_but);
        menuButton = (ImageView) findViewById(R.id.menu_but);
        handCardButton = (ImageView) findViewById(R.id.hand_card_but);

        surfaceView = (CanvasSurfaceView) findViewById(R.id.roomsurfaceview);

        batteryTimeView = findViewById(R.id.battery_n_time);
        batteryTimeView.setVisibility(View.VISIBLE);
        batteryIcon = (ImageView) findViewById(R.id.room_battery);

        // Unregisters the receiver from an earlier build before the new one is registered, so a
        // rotation does not leave two receivers updating the battery icon.
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }
        batteryReceiver = new BatteryLevelReceiver(this, batteryIcon);

        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        timeText = (TextView) findViewById(R.id.room_time);

        // Two login types always show the market button; for the rest it depends on isMarketOpen.
        // bindClickListeners later hides it again when the lock state is stateReady.
        if (LanveriaApp.getLoginMethod() == LoginType.SINA || LanveriaApp.getLoginMethod() == LoginType.FANTI) {
            marketButton.setVisibility(View.VISIBLE);
        } else if (MessageCenter.getInstance().isMarketOpen()) {
            marketButton.setVisibility(View.VISIBLE);
        } else {
            marketButton.setVisibility(View.GONE);
        }

        // Only the views of the current orientation are looked up here; the fields for the other
        // orientation keep whatever they held before, which is why other methods check for null or
        // test the orientation before touching them.
        if (LanveriaApp.getInstance().isPortraitNow()) {
            this.setSurface(new PortSurface(this));
            this.xlbButton = (ImageView) findViewById(R.id.imageroom_xlb);

            if (MessageCenter.getInstance().getLockState() == stateReady) {
                xlbButton.setEnabled(false);
            }
        } else {
            this.setSurface(new LandRoomSurface(this));
            newerButton = (ImageView) findViewById(R.id.newer_but);

            dealerGirl = (ImageView) findViewById(R.id.roomgirl);
            smallFeeButton = (Button) findViewById(R.id.smallfeebtn);
        }
    }

    /**
     * Called from dismiss and from the restore path of onConfigurationChanged. Each button gets
     * the shared TouchFeedbackListener for touch feedback and this activity for clicks, and some
     * buttons are hidden instead, depending on room type and lock state.
     */
    private void bindClickListeners() {

        /**
         * 牌型
         */
        cardTypeButton.setOnTouchListener(TouchFeedbackListener.getInstance());
        cardTypeButton.setOnClickListener(this);

        if (LanveriaApp.isPortrait(this)) {
            if (xlbButton != null) {
                xlbButton.setOnTouchListener(TouchFeedbackListener.getInstance());
                xlbButton.setOnClickListener(this);
            }
        }

        /**
         * 商城
         */
        if (MessageCenter.getInstance().getLockState() != stateReady) {
            marketButton.setOnTouchListener(TouchFeedbackListener.getInstance());
            marketButton.setOnClickListener(this);
        } else {
            marketButton.setVisibility(View.GONE);
        }

        /**
         * 游戏菜单
         */
        menuButton.setOnTouchListener(TouchFeedbackListener.getInstance());
        menuButton.setOnClickListener(this);

        /**
         * 猜手牌
         */
        if (MessageCenter.getInstance().getRoomType() == 0 && MessageCenter.getInstance().getLockState() != stateReady) {
            handCardButton.setVisibility(View.VISIBLE);
            handCardButton.setOnTouchListener(TouchFeedbackListener.getInstance());
            handCardButton.setOnClickListener(this);
        } else {
            handCardButton.setVisibility(View.GONE);
        }

        // The dealer and small-fee views are found only in landscape, so this branch also requires
        // landscape before it uses them.
        if ((MessageCenter.getInstance().getRoomType() == 0) && LanveriaApp.isLandscape(this)) {

            dealerGirl.setOnClickListener(this);
            dealerGirl.setOnTouchListener(TouchFeedbackListener.getInstance());
            smallFeeButton.setOnClickListener(this);
            smallFeeButton.setOnTouchListener(TouchFeedbackListener.getInstance());
        }
    }

    /**
     * Plays the entry animation of the small-fee button. It slides from three of its own heights
     * above its place down to its place while it grows from 10% to full size about its center,
     * both over 500 ms. The true argument makes the two animations share one interpolator.
     */
    private void animateSmallFeeButton() {
        smallFeeButton.setVisibility(View.VISIBLE);

        AnimationSet animSet = new AnimationSet(true);

        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -3,
                Animation.RELATIVE_TO_SELF, 0);

        translate.setDuration(500);

        ScaleAnimation scale = new ScaleAnimation(0.1f, 1, 0.1f, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(500);
        animSet.addAnimation(translate);
        animSet.addAnimation(scale);

        smallFeeButton.startAnimation(animSet);
    }

    /**
     * Posts a HintBubbleTask on rootLayout after one second, but only when hintLevel is 1 or the
     * lock state is stateReady. It is called from dismiss in landscape and on every newer-button
     * click, so each click posts another task.
     */
    private void scheduleHint() {
        if (ChatController.getInstance().hintLevel == 1
                || MessageCenter.getInstance().getLockState() == stateReady) {
            HintBubbleTask task = new HintBubbleTask(this);
            rootLayout.postDelayed(task, oneSecondMillis);
        }
    }

    /**
     * Landscape only. When the chip count is above AppConfig.rewardStep the button is hidden;
     * otherwise its image shows whether hintEnabled is 1. Listeners are attached in both cases,
     * with a new TouchFeedbackListener and not the shared instance.
     */
    private void setupHintButton() {
        if (LanveriaApp.getInstance().isLandscapeNow()) {
            if (newerButton != null) {
                if (ChatController.getInstance().getChipCount() > AppConfig.rewardStep) {
                    newerButton.setVisibility(View.GONE);
                } else {
                    int i = ChatController.getInstance().hintEnabled == 1 ? R.drawable.room_hint_open
                            : R.drawable.room_hint_close;
                    newerButton.setBackgroundResource(i);
                }

                newerButton.setOnTouchListener(new TouchFeedbackListener());
                newerButton.setOnClickListener(this);
            }
        }
    }

    /**
     * 刷新通知控制器
     */
    private void initNoticeController() {
        // Must run before noticeController is used; onDestroy stops it only when it is not null.
        noticeController = new ScreenMonitor(this);
        noticeController.setListener(new SoundStateListener(this));
    }

    /**
     * Resets the seat count and the cached list, then starts the table lookup for roomMode. Lobby
     * asks for one game zone; interact and match look up servers by the table id from
     * MessageCenter, and match also loads with 4L. Any other mode apart from modeMatch2, such as
     * 2, sends no request.
     */
    private void requestTableInfo() {
        ChatController.getInstance().setSeatCount(0);
        if (ListCache.items != null) {
            ListCache.items.clear();
        }
        if (roomMode == RoomActivity.modeLobby) {
            tableController.requestOneGameZone(new RoomConnectCallback(this));
        } else if (roomMode == RoomActivity.modeInteract) {
            tableController.requestServersByTid(MessageCenter.getInstance().getTid(), new RoomConnectCallback(this));
        } else if (roomMode == RoomActivity.modeMatch) {
            tableController.requestServersByTid(MessageCenter.getInstance().getTid(), new RoomConnectCallback(this));
            tableController.load(null, 4L, false);
        } else if (roomMode == RoomActivity.modeMatch2) {
            // roomMode becomes modeLobby before connecting, so from here on back() takes the lobby
            // branch and returns to HallActivity.
            roomMode = RoomActivity.modeLobby;
            if (LanveriaApp.getInstance().isPortraitNow()) {
                // Raises the money threshold to a minimum that depends on orientation. For
                // example, the threshold onCreate set to scaleY(75) becomes scaleX(130) in
                // portrait when it is not larger than that.
                if (MessageCenter.getInstance().getMoneyThreshold() <= ScreenUtils.scaleX(130)) {
                    MessageCenter.getInstance().setMoneyThreshold((ScreenUtils.scaleX(130)));
                }
            } else {
                if (MessageCenter.getInstance().getMoneyThreshold() <= ScreenUtils.scaleY(180)) {
                    MessageCenter.getInstance().setMoneyThreshold((ScreenUtils.scaleY(180)));
                }
            }

            connect();
        }
    }

    private void resetAppState() {
        LanveriaApp.getInstance().resetState();
    }

    /**
     * Registers the three dismiss, clear and close filters, asks RoomMessageCenter to process its
     * queue, then closes popup 142 if it is open. It runs on pause, on stop and on every
     * configuration change.
     */
    private void refreshMessageListeners() {
        RoomMessageCenter.getInstance().addFilter(new DismissAllAnimationsFilter(this));
        RoomMessageCenter.getInstance().addFilter(new ClearAllAnimationsFilter(this));
        RoomMessageCenter.getInstance().addFilter(new CloseAllAnimationsFilter(this));
        RoomMessageCenter.getInstance().dispatchPending();
        BasePopup popup = this.getPopup(142);
        if (popup != null) {
            popup.close();
        }
    }

    /**
     * Called from onDestroy; every button is checked for null because some exist in one
     * orientation only and the layout may not have been built.
     */
    private void hideRoomButtons() {
        /**
         * 牌型
         */
        if (cardTypeButton != null) {
            cardTypeButton.setVisibility(View.INVISIBLE);
        }

        if (xlbButton != null) {
            xlbButton.setVisibility(View.INVISIBLE);
        }

        /**
         * 游戏菜单
         */
        if (menuButton != null) {
            menuButton.setVisibility(View.INVISIBLE);
        }
        /**
         * 商城
         */
        if (marketButton != null) {
            marketButton.setVisibility(View.INVISIBLE);
        }

        /**
         * 荷官
         */
        if (dealerGirl != null) {
            dealerGirl.setVisibility(View.INVISIBLE);
        }
        if (smallFeeButton != null) {
            smallFeeButton.setVisibility(View.INVISIBLE);
        }

        /**
         * 猜手牌
         */
        if (handCardButton != null) {
            handCardButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does nothing when the socket is null. Login mode 1 sends only table id, room password, key
     * and an empty string; any other mode also sends nickname, level, VIP, icon URL, an empty
     * string and the session id.
     */
    private void sendEnterRoomRequest() {
        if (socket != null) {
            // Stores the current balance again through its setter before the request is built.
            MessageCenter.getInstance().setMmoney(MessageCenter.getInstance().getMmoney());
            if (SocketState.getLoginMode() == 1) {
                socket.enterRoom(MessageCenter.getInstance().getTid(),
                        MessageCenter.getInstance().getRoomPassword(),
                        MessageCenter.getInstance().getMtkey(),
                        "");
            } else {
                socket.enterRoom(MessageCenter.getInstance().getTid(),
                        MessageCenter.getInstance().getRoomPassword(),
                        MessageCenter.getInstance().getMtkey(),
                        MessageCenter.getInstance().getMnick(),
                        MessageCenter.getInstance().getLevel(),
                        MessageCenter.getInstance().getMvip(),
                        MessageCenter.getInstance().getIconUrl(),
                        "",
                        MessageCenter.getInstance().getSessionId());
            }
        }
    }

    /**
     * Posts an empty message to the activity's handler.
     */
    public void sendCommand(int what) {
        mHandler.sendEmptyMessage(what);
    }

    /**
     * Written true by onCreate and false by dismiss; onConfigurationChanged reads it to choose
     * between reloading and restoring the table.
     */
    public void setLoading(boolean loadingFlag) {
        this.loadingFlag = loadingFlag;
    }

    /**
     * Acts only while a socket exists, and it nulls the socket before finishing, so a second call
     * does nothing.
     */
    public void exitToLobby() {
        if (socket != null) {
            socket.close();
            socket = null;
            this.getSurface().clearAll();
            LanveriaApp.getInstance().dismissProgressDialog();
            Route.toLobby(this);
            this.finish();
        }
    }

    /**
     * 金币变化超过范围时启动任务
     */
    private void checkBalanceWarning() {
        // win is the current money minus the last recorded money. For example, 5,000,000 falling
        // to 3,800,000 gives -1,200,000, which is at most -1,000,000, so the upload task starts;
        // any win from -999,999 to 1,999,999 starts nothing.
        long win = MessageCenter.getInstance().getMmoney() - MessageCenter.getInstance().getLastMoney();
        if (win <= -1000000 || win >= 2000000) {
            SyncTaskLauncher.start(this, null, false, new WinLimitUploadTask(this, win));
        }
    }

    /**
     * In roomMode 2 this opens the market and switches to lobby mode without leaving the table.
     * Otherwise it marks the room inactive and, only if a socket exists, closes it, clears the
     * surface, resets hintLevel, starts the screen chosen by roomMode and finishes.
     */
    @Override
    public void back() {
        if (roomMode == 2) {
            showMarketDialog();
            roomMode = RoomActivity.modeLobby;
        } else {
            MessageCenter.getInstance().roomActive = false;
            if (socket != null) {
                socket.close();
                socket = null;
                this.getSurface().clearAll();
                LanveriaApp.getInstance().dismissProgressDialog();
                ChatController.getInstance().hintLevel = 0;
                if (roomMode == RoomActivity.modeLobby) {
                    Intent intent = new Intent(this, HallActivity.class);
                    startActivity(intent);
                } else if (roomMode == 2) {
                    Route.toPrevious(this);
                } else if (roomMode == RoomActivity.modeMatch2) {
                    Route.openShop(this, marketBackKey);
                } else if (roomMode == RoomActivity.modeMatch) {
                    Intent intent = new Intent(this, MatchActivity.class);
                    startActivity(intent);
                } else {
                    // LanveriaApp.counter selects the screen to return to: 1 interact, 2 billboard, 3
                    // hall list, anything else the hall. It is reset to 0 after use.
                    if (LanveriaApp.counter == 1) {
                        Intent intent = new Intent(this, InteractActivity.class);
                        startActivity(intent);
                    } else if (LanveriaApp.counter == 2) {
                        Intent intent = new Intent(this, BillboardActivity.class);
                        startActivity(intent);
                    } else if (LanveriaApp.counter == 3) {
                        Intent intent = new Intent(this, HallListActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, HallActivity.class);
                        startActivity(intent);
                    }
                    LanveriaApp.counter = 0;
                }
                this.finish();
            }
        }
    }

    /**
     * Root of the loading overlay; dismiss sets it to null after removing it, so a second dismiss
     * skips that part.
     */
    private View loadingView2;

    private TextView loadingText;

    /**
     * Ends loading: it removes the overlay and releases its images, shows the table and binds the
     * buttons. A low-money or watch state recorded earlier in pendingAction (1 or 2) is replayed
     * now; otherwise pendingAction becomes 3, so later calls to handleMoneyLess and
     * handleWatchState act at once. roomReady turns true only near the end.
     */
    public void dismiss() {
        if (roomLayout != null && loadingView2 != null) {
            roomLayout.removeView(loadingView2);
            imageLoader.clearBackground(loadingView2.findViewById(R.id.room_loadbg));
            imageLoader.clearBackground(loadingView2.findViewById(R.id.imageview));
            ((LoadingImg) loadingView2.findViewById(R.id.loading)).release();
            loadingView2 = null;
        }

        rootLayout.setVisibility(View.VISIBLE);
        this.surfaceView.setZOrderOnTop(true);
        this.surfaceView.setVisibility(View.VISIBLE);

        // Passes focus to the surface view by hand once it becomes visible.
        this.surfaceView.onWindowFocusChanged(true);
        if (MessageCenter.getInstance().isHandCardSelected()) {
            this.handCardButton.setBackgroundResource(R.drawable.handcard_sel);
        }
        if (this.pendingAction == 1) {
            this.handleMoneyLess();
        } else if (this.pendingAction == 2) {
            this.handleWatchState();
        } else {
            this.pendingAction = 3;
        }

        MessageCenter.getInstance().roomActive = false;
        // A chip count at or below AppConfig.rewardStep puts the table at hint level 1, which
        // scheduleHint and the dealer click both check.
        if (ChatController.getInstance().getChipCount() <= AppConfig.rewardStep) {
            ChatController.getInstance().hintLevel = 1;
        }

        if (LanveriaApp.getInstance().isLandscapeNow()) {
            scheduleHint();
        }
        this.setupHintButton();
        this.bindClickListeners();
        this.setLoading(false);
        MessageCenter.getInstance().setOpen(true);
        lastResumeTime = System.currentTimeMillis();
        roomReady = true;
        // HandCardTipsChecker runs 2000 ms after the table is shown, on a Handler created here.
        new Handler().postDelayed(new HandCardTipsChecker(this), 2000);
    }

    /**
     * Swallows every key event until roomReady is true, so the back key does nothing while the
     * loading overlay is up.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (!roomReady) {
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * The busy flag is set before the RewardDialogTask is sent, so repeated calls send nothing
     * until the flag is cleared; calls are also ignored while the activity is finishing.
     */
    public void startTreasureTask(int seat) {
        if (!ChatController.getInstance().isTreasureBusy() && !isFinishing()) {
            b.g(this, "game_baoxiang", "倒计时宝箱");
            ChatController.getInstance().setTreasureBusy(true);
            new RewardDialogTask(this, 132, null, seat).send();
        }
    }

    /**
     * Replaces noticeList with a new list that holds one help notice, shown for 2000 ms, whose end
     * listener hides it.
     */
    public void showHelpNotice() {
        this.noticeList = new ArrayList<NoticeDialog>();
        NoticeDialog noticeDialog = new NoticeDialog(this.noticeLayout, ScreenUtils.scaleY(0),
                ScreenUtils.scaleX(305), new AnimationEndHideListener(this), 2000,
                LanveriaApp.getInstance().getResources().getString(R.string.game_help_notice));
        noticeList.add(noticeDialog);
        this.showFirstNotice();
    }

    /**
     * Shows only the head of noticeList and does nothing when it is empty; noticeList is first set
     * by showHelpNotice, so that call must come first.
     */
    public void showFirstNotice() {
        if (this.noticeList.size() > 0) {
            NoticeDialog noticeDialog = noticeList.get(0);
            noticeDialog.show();
        }
    }

    /**
     * Queues the dealer speech bubble at the landscape layout point only when sound is not muted,
     * the lock state is not stateReady and the screen is landscape.
     */
    public void showDealerHint(String msg) {
        if (!LanveriaApp.getInstance().muted && MessageCenter.getInstance().getLockState() != RoomActivity.stateReady && LanveriaApp.getInstance().isLandscapeNow()) {
            int centerX = LandLayoutConfig.getLayout60();
            int centerY = LandLayoutConfig.getLayout61();
            RoomMessageCenter.getInstance().addAnimation(
                    new DealerHintAnimation(R.drawable.dealerhintbg, msg, centerX, centerY));
        }
    }

    /**
     * Unlike showDealerHint it ignores the lock state, and it sets the hint text in either
     * orientation; the bubble animation is still added in landscape only.
     */
    public void showDealerMessage(String msg) {
        if (LanveriaApp.getInstance().muted) {
            return;
        }
        RoomMessageCenter.getInstance().setHintText(msg);
        if (LanveriaApp.getInstance().isLandscapeNow()) {
            int centerX = LandLayoutConfig.getLayout60();
            int centerY = LandLayoutConfig.getLayout61();
            RoomMessageCenter.getInstance().addAnimation(
                    new DealerHintAnimation(R.drawable.dealerhintbg, msg, centerX, centerY));
        }
    }

    /**
     * @desc 显示聊天泡泡
     */
    public void showChatBubble(int action, String msg) {
        // action picks both the player and the seat slot. Nothing is shown when sound is muted,
        // the player is missing or the player's state is 21; the state is read under the player's
        // lock, which is also held by other code that reads it.
        if (!LanveriaApp.getInstance().muted) {// 是否静音
            RoomPlayer player = RoomMessageCenter.getInstance().getPlayer(action);
            if (player != null) {
                synchronized (player) {
                    if (player.getState() == 21) {
                        return;
                    }
                }
                int px = 0, py = 0;

                int seat = ChatController.getInstance().getSeatSlot(action);
                if (LanveriaApp.getInstance().isPortraitNow()) {
                    px = LayoutConfig.getInstance().getBubbleX(seat);
                    py = LayoutConfig.getInstance().getBubbleY(seat);
                } else {
                    px = LevelConfig.getBubbleX(seat);
                    py = LevelConfig.getBubbleY(seat);
                }
                b.g(this, "game_chat", "聊天");
                // Adds a filter for this action before the new bubble is queued.
                RoomMessageCenter.getInstance().addFilter(new AnimationSlotFilter(this, action));
                if (LanveriaApp.getInstance().isPortraitNow()) {
                    RoomMessageCenter.getInstance().addAnimation(
                            new PortChatAnimation(action, R.drawable.chatpop, msg, px, py));
                } else {
                    RoomMessageCenter.getInstance().addAnimation(
                            new LandChatAnimation(action, R.drawable.chatpop, msg, px, py));
                }
                // The message also becomes the current hint text, the same as in
                // showDealerMessage.
                RoomMessageCenter.getInstance().setHintText(msg);
            }
        }
    }

    /**
     * Stores the message in MessageCenter and sends the enter-room request again through
     * connect().
     */
    public void sendInteractMessage(int seat, String msg) {
        MessageCenter.getInstance().setInteractMessage(msg);
        connect();
    }

    /**
     * @desc 退出桌子并打开指定界面
     */
    public void leaveRoomTo(Intent intent) {
        // Follows the same teardown as back() but starts the given intent; when the socket is
        // already null only the roomActive flag changes.
        MessageCenter.getInstance().roomActive = false;
        if (socket != null) {
            socket.close();
            socket = null;
            this.getSurface().clearAll();
            LanveriaApp.getInstance().dismissProgressDialog();
            ChatController.getInstance().hintLevel = 0;
            startActivity(intent);
            this.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request code 5201314 go to the payment helper's checkout, but only when the
        // helper exists; every other result goes to the superclass.
        if (requestCode == 5201314 && marketModule != null) {
            marketModule.checkout.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The prompt depends on room type (0 or 1), whether the user holds a seat, player state,
        // LanveriaApp.counter and ownership. For any other room type message and button texts stay
        // empty, and the dialog still opens.
        if (roomReady) {
            // The button texts are stored in the goAwayText and continueText fields, reset here to
            // empty on every press.
            String message = "";
            goAwayText = "";
            continueText = "";
            RoomPlayer player = RoomMessageCenter.getInstance().getPlayer(ChatController.getInstance().getSeatId());
            // With a seat in room type 0, player states 22, 2 and 0 and the lose state choose the
            // first group of messages; any other state chooses the "2" or confirm variants, and
            // for owners every branch shows the owner warning.
            if (null != player) {
                int playerState = 0;
                synchronized (player) {
                    playerState = player.getState();
                }
                if (MessageCenter.getInstance().getRoomType() == 0 && ChatController.getInstance().getSeatId() > 0) {
                    if (playerState == 22 || playerState == 2 || playerState == 0
                            || ChatController.getInstance().isLoseState()) {
                        if (LanveriaApp.counter == 1) {
                            if (MessageCenter.getInstance().isOwner()) {
                                message = LanveriaApp.getInstance().getString(R.string.owner_exit_waring);
                            } else {
                                message = LanveriaApp.getInstance().getString(R.string.room_logout_to_interact);
                            }
                        } else if (LanveriaApp.counter == 2) {
                            if (MessageCenter.getInstance().isOwner()) {
                                message = LanveriaApp.getInstance().getString(R.string.owner_exit_waring);
                            } else {
                                message = LanveriaApp.getInstance().getString(R.string.room_logout_to_paihang);
                            }
                        } else if (LanveriaApp.counter == 3) {
                            if (MessageCenter.getInstance().isOwner()) {
                                message = LanveriaApp.getInstance().getString(R.string.owner_exit_waring);
                            } else {
                                message = LanveriaApp.getInstance().getString(R.string.room_logout_to_halllist);
                            }
                        } else {
                            if (MessageCenter.getInstance().isOwner()) {
                                message = LanveriaApp.getInstance().getString(R.string.owner_exit_waring);
                            } else {
                                message = LanveriaApp.getInstance().getString(R.string.room_logout_confirm_nonseat);
                            }
                        }
                        goAwayText = LanveriaApp.getInstance().getString(R.string.go_away);
                        continueText = LanveriaApp.getInstance().getString(R.string.go_on_play);
                    } else {
                        if (LanveriaApp.counter == 1) {
                            if (MessageCenter.getInstance().isOwner()) {
                                message = LanveriaApp.getInstance().getString(R.string.owner_exit_waring);
                            } else {
                                message = LanveriaApp.getInstance().getString(R.string.room_logout_to_interact2);
                            }
                        } else if (LanveriaApp.counter == 2) {
                            if (MessageCenter.getInstance().isOwner()) {
                                message = LanveriaApp.getInstance().getString(R.string.owner_exit_waring);
                            } else {
                                message = LanveriaApp.getInstance().getString(R.string.room_logout_to_paihang2);
                            }
                        } else if (LanveriaApp.counter == 3) {
                            if (MessageCenter.getInstance().isOwner()) {
                                message = LanveriaApp.getInstance().getString(R.string.owner_exit_waring);
                            } else {
                                message = LanveriaApp.getInstance().getString(R.string.room_logout_to_halllist_confirm);
                            }
                        } else {
                            if (MessageCenter.getInstance().isOwner()) {
                                message = LanveriaApp.getInstance().getString(R.string.owner_exit_waring);
                            } else {
                                message = LanveriaApp.getInstance().getString(R.string.room_logout_confirm);
                            }
                        }
                        goAwayText = LanveriaApp.getInstance().getString(R.string.go_away);
                        continueText = LanveriaApp.getInstance().getString(R.string.go_on_play);
                    }
                } else if (MessageCenter.getInstance().getRoomType() == 1 && ChatController.getInstance().getSeatId() > 0) {
                    // In room type 1 the match status and state 21 choose between the
                    // continue-match, knockout and wait texts.
                    if (MatchManager.getInstance().getMatchStatus() == 1 && playerState != 21) {
                        message = LanveriaApp.getInstance().getString(R.string.room_logout_confirm_match);
                        goAwayText = LanveriaApp.getInstance().getString(R.string.go_away);
                        continueText = LanveriaApp.getInstance().getString(R.string.go_on_match);
                    } else if (MatchManager.getInstance().getMatchStatus() == 1 && playerState == 21) {
                        // 淘汰
                        message = LanveriaApp.getInstance().getString(R.string.exit_knockout);
                        goAwayText = LanveriaApp.getInstance().getString(R.string.go_away);
                        continueText = LanveriaApp.getInstance().getString(R.string.go_on_look);
                    } else {
                        message = LanveriaApp.getInstance().getString(R.string.match_logout_to_halllist);
                        goAwayText = LanveriaApp.getInstance().getString(R.string.go_away);
                        continueText = LanveriaApp.getInstance().getString(R.string.go_on_wait);
                    }
                } else if (MessageCenter.getInstance().getRoomType() == 1) {
                    // 观察时
                    message = LanveriaApp.getInstance().getString(R.string.exit_knockout);
                    goAwayText = LanveriaApp.getInstance().getString(R.string.go_away);
                    continueText = LanveriaApp.getInstance().getString(R.string.go_on_look);
                } else if (MessageCenter.getInstance().getRoomType() == 0) {
                    // 观察时
                    if (LanveriaApp.counter == 1) {
                        message = LanveriaApp.getInstance().getString(R.string.room_logout_to_interact);
                    } else if (LanveriaApp.counter == 2) {
                        message = LanveriaApp.getInstance().getString(R.string.room_logout_to_paihang);
                    } else if (LanveriaApp.counter == 3) {
                        message = LanveriaApp.getInstance().getString(R.string.room_logout_to_halllist);
                    } else {
                        message = LanveriaApp.getInstance().getString(R.string.room_logout_confirm_nonseat);
                    }
                    goAwayText = LanveriaApp.getInstance().getString(R.string.go_away);
                    continueText = LanveriaApp.getInstance().getString(R.string.go_on_look);
                }
            } else {
                if (MessageCenter.getInstance().getRoomType() == 1) {
                    // 观察时
                    message = LanveriaApp.getInstance().getString(R.string.exit_knockout);
                    goAwayText = LanveriaApp.getInstance().getString(R.string.go_away);
                    continueText = LanveriaApp.getInstance().getString(R.string.go_on_look);
                } else if (MessageCenter.getInstance().getRoomType() == 0) {
                    // 观察时
                    if (LanveriaApp.counter == 1) {
                        if (MessageCenter.getInstance().isOwner()) {
                            message = LanveriaApp.getInstance().getString(R.string.owner_exit_waring);
                        } else {
                            message = LanveriaApp.getInstance().getString(R.string.room_logout_to_interact);
                        }
                    } else if (LanveriaApp.counter == 2) {
                        if (MessageCenter.getInstance().isOwner()) {
                            message = LanveriaApp.getInstance().getString(R.string.owner_exit_waring);
                        } else {
                            message = LanveriaApp.getInstance().getString(R.string.room_logout_to_paihang);
                        }
                    } else if (LanveriaApp.counter == 3) {
                        if (MessageCenter.getInstance().isOwner()) {
                            message = LanveriaApp.getInstance().getString(R.string.owner_exit_waring);
                        } else {
                            message = LanveriaApp.getInstance().getString(R.string.room_logout_to_halllist);
                        }
                    } else {
                        if (MessageCenter.getInstance().isOwner()) {
                            message = LanveriaApp.getInstance().getString(R.string.owner_exit_waring);
                        } else {
                            message = LanveriaApp.getInstance().getString(R.string.room_logout_confirm_nonseat);
                        }
                    }
                    goAwayText = LanveriaApp.getInstance().getString(R.string.go_away);
                    continueText = LanveriaApp.getInstance().getString(R.string.go_on_look);
                }
            }
            // Opens the confirmation popup under id 113, the value of dialogExitId;
            // ExitRoomCallback receives the user's choice.
            this.showPopup(113, new ConfirmPopupWindow(this, message, goAwayText, continueText, new ExitRoomCallback(
                    this)));
        }
    }

    /**
     * Filled by onBackPressed just before the confirmation popup is built.
     */
    String goAwayText;

    String continueText;

    /**
     * Matches the clicked view against each button field. Every branch except the newer button
     * checks AccountUtil.isFastClick first, so quick repeated taps are dropped.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(menuButton)) {
            if (!AccountUtil.isFastClick()) {
                b.g(this, "game_menu", "菜单");
                this.showPopup(9999, new RoomMenuPopup(this), Gravity.NO_GRAVITY, 0, 0, R.style.RoomMenuPopAni);
            }
        } else if (v.equals(newerButton)) {
            // Flips hintEnabled between 1 and 0 and swaps the image to match, then calls
            // scheduleHint, which posts a hint only under its own conditions.
            if (ChatController.getInstance().hintEnabled == 1) {
                ChatController.getInstance().hintEnabled = 0;
                newerButton.setBackgroundResource(R.drawable.room_hint_close);
            } else {
                ChatController.getInstance().hintEnabled = 1;
                newerButton.setBackgroundResource(R.drawable.room_hint_open);
            }
            this.scheduleHint();
        } else if (v.equals(this.cardTypeButton)) {
            if (!AccountUtil.isFastClick()) {
                b.g(this, "game_card_type", "当前牌型");
                this.showPopup(880, new CardTypePopup(this), Gravity.NO_GRAVITY, 0, 0, R.style.CardTypePopAni);
            }
        } else if (v.equals(this.xlbButton)) {
            if (!AccountUtil.isFastClick()) {
                // Seat type 0 opens the buy-tip popup; any other seat type opens the message popup
                // under rankPopupId and sets the static giftPopupOpened flag.
                if (MessageCenter.getInstance().getSeatType() == 0) {
                    this.showPopup(cardSelectPopupId, new BuyTipPopupWindow(this, null), Gravity.CENTER, 0, 0, true);
                } else {
                    this.showPopup(this.rankPopupId, new MessagePopupWindow(this, null), Gravity.CENTER, 0, 0, true);
                    giftPopupOpened = true;
                }
            }
        } else if (v.equals(this.marketButton)) {
            if (!AccountUtil.isFastClick()) {
                b.g(this, "game-点击房间内商城", "房间内商城");
                showMarketDialog();
            }
        } else if (v.equals(this.dealerGirl)) {
            if (!AccountUtil.isFastClick()) {
                b.g(this, "Game-点击荷官", "点击荷官");
                // At hint level 1 a dealer tap shows the newcomer hint when hand cards are
                // allowed; at other levels in room type 0 it toggles the small-fee button, with
                // the entry animation when it shows.
                if (ChatController.getInstance().hintLevel == 1) {// 新手场
                    if (ChatController.getInstance().isHandCardAllowed()) {
                        b.g(this, "game_mDealer", "新手场点击荷官");
                        this.showDealerHint(this.getString(R.string.newcomer_field_touch_dealer));
                    }
                } else {
                    if (MessageCenter.getInstance().getRoomType() == 0) {
                        if (smallFeeButton.isShown()) {
                            smallFeeButton.setVisibility(View.GONE);
                        } else {
                            animateSmallFeeButton();
                        }
                    }
                }
            }
        } else if (v.equals(this.smallFeeButton)) {// 送小费
            if (!AccountUtil.isFastClick()) {
                b.g(this, "game_smallfee", "点击赠送小费");
                // A tip needs a chip count of at least AppConfig.maxRecords and a state that
                // allows hand cards. The cost is the chip count, six times that in the win state.
                // For example, chip count 500 in the win state gives 3000, and a balance of 2000
                // gets the no-money dealer hint.
                if (ChatController.getInstance().getChipCount() >= AppConfig.maxRecords) {// 匹配场次
                    if (ChatController.getInstance().isHandCardAllowed()) {
                        // The player for the user's own seat is looked up and used without a null
                        // check.
                        RoomPlayer current = RoomMessageCenter.getInstance().getPlayer(
                                ChatController.getInstance().getSeatId());
                        long money = current.getMoney();
                        int cost = ChatController.getInstance().getChipCount();
                        if (ChatController.getInstance().isWinState()) {
                            cost = cost * 6;
                        }
                        if (money >= cost) {// 金币是否够
                            if (socket != null) {
                                socket.sendSmallFee(cost);
                                if (ChatController.getInstance().isWinState()) {
                                    b.g(this, "Game-赠送小费成功(赢)", "赠送小费请求成功(赢)");
                                } else if (ChatController.getInstance().isLoseState()) {
                                    b.g(this, "Game-赠送小费成功(输)", "赠送小费请求成功(输)");
                                } else {
                                    b.g(this, "Game-赠送小费成功(正在游戏)", "赠送小费请求成功(正在游戏)");
                                }
                            }
                        } else {
                            b.g(this, "Game-赠送小费钱数不足", "赠送小费钱数不足");
                            this.showDealerHint(LanveriaApp.getInstance().getString(R.string.dealer_hint_nomoney));
                        }
                    } else {
                        b.g(this, "Game-赠送小费状态不对(旁观)", "赠送小费状态不对(旁观)");
                        this.showDealerHint(LanveriaApp.getInstance().getString(R.string.dealer_hint_wrongstate));
                    }
                } else {
                    b.g(this, "Game-赠送小费场次不对", "赠送小费场次不对");
                    LanveriaApp.getInstance().showToast(LanveriaApp.getInstance().getString(R.string.hint_wrongtable));
                }
                // The small-fee button is hidden after every outcome of the tap.
                this.hideSmallFee();
            }
        } else if (v.equals(this.handCardButton)) {
            if (!AccountUtil.isFastClick()) {
                b.g(this, "handcard_btn", "点击猜手牌图标");
                if (ChatController.getInstance().isHandCardAllowed()) {
                    // Only the popup offset differs by orientation: scaleY(25) across in
                    // landscape, scaleX(25) across and scaleY(50) down in portrait.
                    if (LanveriaApp.isLandscape(this)) {
                        this.showPopup(handCardPopupId, new HandcardPopup(this, null), Gravity.NO_GRAVITY,
                                ScreenUtils.scaleY(25), 0);
                    } else {
                        this.showPopup(handCardPopupId, new HandcardPopup(this, null), Gravity.NO_GRAVITY,
                                ScreenUtils.scaleX(25), ScreenUtils.scaleY(50));
                    }
                } else {
                    LanveriaApp.getInstance().showToast(LanveriaApp.getInstance().getString(R.string.hand_card_notify1));
                }
            }
        }
    }

    /**
     * @desc 屏幕方向切换后重建桌面界面
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The toast is cancelled and the landscape scroll reset before the superclass call, and
        // the message filters are refreshed on every change, even one that is not rebuilt.
        LanveriaApp.getInstance().cancelBurstToast();
        if (LanveriaApp.getInstance().isLandscapeNow()) {
            ScrollController.resetScroll();
        }
        super.onConfigurationChanged(newConfig);

        refreshMessageListeners();

        // Rebuilds only after switchOrientation has set reconfiguring, for example when onCreate
        // found a stored orientation that differs from the current one and skipped building the
        // layout.
        if (reconfiguring) {
            if (this.getSurface() != null) {
                this.getSurface().pause();
            }
            imageLoader.clearBackground(findViewById(R.id.room_table));

            if (LanveriaApp.getInstance().isPortraitNow()) {
                DeviceInfo.initScreenSize();
            }
            setContentView(R.layout.roomsurfaceview);
            initRoomViews();

            // Still loading means a full reload: the new surface is initialised and the table
            // lookup runs again. Otherwise the table view is restored right away without the
            // overlay.
            if (loadingFlag) {
                this.getSurface().init();
                requestTableInfo();
            } else {
                rootLayout.setVisibility(android.view.View.VISIBLE);
                this.surfaceView.setZOrderOnTop(true);
                this.surfaceView.setVisibility(View.VISIBLE);

                this.getSurface().init();
                this.getSurface().setDrawEnabled(true);
                this.surfaceView.onWindowFocusChanged(true);
                this.setupHintButton();
                lastResumeTime = System.currentTimeMillis();
                this.bindClickListeners();
            }
        }

        // Restarts the scroll when the user's own player has positive coordinates and no scroll is
        // already running.
        RoomPlayer current = RoomPlayer.getSelf();
        if (current != null && current.getX() > 0 && current.getY() > 0 && !ScrollController.isScrolling()) {
            ScrollController.startScroll();
        }

        SeatTimerAnimation timerAnim = RoomMessageCenter.getInstance().getSeatTimer();
        if (timerAnim != null) {
            // Recomputes the seat timer's bounds for the new screen size.
            timerAnim.computeBounds();
        }

        this.reconfiguring = false;

        // The selected hand-card image is applied again because a rebuilt button starts with its
        // layout default.
        if (MessageCenter.getInstance().isHandCardSelected()) {
            this.handCardButton.setBackgroundResource(R.drawable.handcard_sel);
        }
    }

    /**
     * The order matters: flags and the money threshold are set first, then the layout is built
     * (unless a rotation is pending), then the socket and table controller are created before
     * requestTableInfo, which needs both.
     */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // scaleY(75) is the starting threshold; requestTableInfo may raise it in modeMatch2.
        MessageCenter.getInstance().setMoneyThreshold(ScreenUtils.scaleY(75));

        MessageCenter.getInstance().roomActive = true;
        MessageCenter.getInstance().transitioning = false;
        setLoading(true);
        // May request a new orientation; in that case the layout, surface init and table lookup
        // are left to onConfigurationChanged.
        boolean orientationChanged = isOrientationChanged();
        if (LanveriaApp.getInstance().isPortraitNow()) {
            DeviceInfo.initScreenSize();
        }

        // A missing extra gives 0, which is modeLobby.
        this.roomMode = getIntent().getIntExtra(findRoomKey, 0);
        if (!orientationChanged) {
            setContentView(R.layout.roomsurfaceview);
            initRoomViews();
        }

        b.g(this, "ac_toroom", "进入房间");
        LanveriaApp.getInstance().muted = false;
        LanveriaApp.getInstance().bannerVisible = false;
        this.loggedIn = false;

        if (null != icicle) {
            // Restores the login flag that onSaveInstanceState stored under the same key.
            this.loggedIn = icicle.getBoolean("ROOM_IS_LOGIN");
        }
        // Released in onStop and acquired again in onRestart.
        WakeLockHelper.acquire(this, 1);
        // 设置MEDIA类声音
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Resets the shared app state held by LanveriaApp before the room objects are created.
        resetAppState();

        this.tableController = new RoomShopManager(this);
        socket = new RoomSocket(this);
        this.initNoticeController();

        if (!orientationChanged) {
            this.getSurface().init();
            requestTableInfo();
        }

        // Resets the shared timestamp before the one-second periodic task is first posted.
        Constants.lastTimestamp = 0;
        mHandler.postDelayed(periodicTask, oneSecondMillis);

        if (LanveriaApp.getLoginMethod() != LoginType.SINA) {
            marketModule = new PaymentHelper(this);
        }

        lifecycleHelper = new RoomNetworkMonitor(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideRoomButtons();
        LanveriaApp.getInstance().muted = false;
        this.cancelCountdown();
        if (noticeController != null) {
            noticeController.stop();
        }
        mHandler.removeCallbacks(periodicTask);
        if (this.socket != null) {
            this.socket.close();
            this.socket = null;
        }
        if (this.getSurface() != null) {
            this.getSurface().clearAll();
        }
        if (LanveriaApp.getInstance().isPortraitNow()) {
            LayoutConfig.release();
        }

        imageLoader.clearBackground(findViewById(R.id.room_table));
        if (marketModule != null) {
            marketModule.destroy();
        }

        HandcardPopup.cachedBuyinConfig = null;
        HandcardPopup.cachedHandcardList = null;
        lifecycleHelper.release();
        MessageCenter.getInstance().setMode(0);
        MessageCenter.getInstance().setRoomName("");
        MessageCenter.getInstance().setSubMode(0);
        MessageCenter.getInstance().setSeat(-1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LanveriaApp.getInstance().muted = true;
        this.refreshMessageListeners();
        if (isFinishing()) {
            if (this.getSurface() != null) {
                this.getSurface().pause();
            }
            if (this.batteryReceiver != null) {
                this.unregisterReceiver(this.batteryReceiver);
            }
            RoomMessageCenter.getInstance().setHintText("");
            LanveriaApp.getInstance().stopLoader();
            if (LanveriaApp.getInstance().isPortraitNow()) {
                ScrollController.resetScroll();
            }
        }

        lifecycleHelper.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        WakeLockHelper.acquire(this, 1);
        LanveriaApp.getInstance().cancelNotification(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LanveriaApp.getInstance().muted = false;
        SeatTimerAnimation seatTimerAnim = RoomMessageCenter.getInstance().getSeatTimer();

        RoomMessageCenter.getInstance().dispatchPending();
        if (seatTimerAnim != null) {
            seatTimerAnim.computeBounds();
        }
        if (!LanveriaApp.getInstance().isReady()) {
            if (exitDialog != null) {
                exitDialog.close();
            }
        }

        lifecycleHelper.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("ROOM_IS_LOGIN", this.loggedIn);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The filters are refreshed before the wake lock taken in onCreate or onRestart is
        // released.
        this.refreshMessageListeners();
        WakeLockHelper.release();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (roomReady) {
            if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                ChatController.getInstance().resetTouchX(0);
                ChatController.getInstance().resetTouchY(0);
            }
            this.dispatchTouch(event);
        }
        return true;
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        Logger.d(this, "onUserLeaveHint");
        LanveriaApp.getInstance().vibrator.cancel();
        LanveriaApp.getInstance().bannerVisible = false;
        LanveriaApp.getInstance().muted = true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!this.loggedIn) {
            this.loggedIn = true;
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 处理语音播放
     */
    public void speakHintText() {
        // Room type 1 speaks the tts string followed by the table id and leaves hintLevel
        // unchanged. Other rooms are tiered by chip count: up to rewardStep is level 1, up to
        // rewardBonus 2, up to rewardCap 3, and above that 4. Each tier speaks the table name, or
        // the tier's string when the name is empty, followed by the table id.
        if (MessageCenter.getInstance().getRoomType() == 1) {
            ChatController.getInstance().speak(
                    new StringBuilder(String.valueOf(LanveriaApp.getInstance().getString(R.string.tts))).append(
                            MessageCenter.getInstance().getTid()).toString());
        }
        // 新手
        else if (ChatController.getInstance().getChipCount() <= AppConfig.rewardStep) {
            ChatController.getInstance().hintLevel = 1;
            if ("".equals(MessageCenter.getInstance().getTableName())) {
                ChatController.getInstance().speak(
                        new StringBuilder(String.valueOf(LanveriaApp.getInstance().getString(R.string.xsc))).append(
                                MessageCenter.getInstance().getTid()).toString());
            } else {
                ChatController.getInstance().speak(
                        new StringBuilder(String.valueOf(MessageCenter.getInstance().getTableName())).append(
                                MessageCenter.getInstance().getTid()).toString());
            }
        }
        // 初级
        else if (ChatController.getInstance().getChipCount() <= AppConfig.rewardBonus) {
            ChatController.getInstance().hintLevel = 2;
            if ("".equals(MessageCenter.getInstance().getTableName())) {
                ChatController.getInstance().speak(
                        new StringBuilder(String.valueOf(LanveriaApp.getInstance().getString(R.string.cjc))).append(
                                MessageCenter.getInstance().getTid()).toString());
            } else {
                ChatController.getInstance().speak(
                        new StringBuilder(String.valueOf(MessageCenter.getInstance().getTableName())).append(
                                MessageCenter.getInstance().getTid()).toString());
            }
        }
        // 中级
        else if (ChatController.getInstance().getChipCount() <= AppConfig.rewardCap) {
            ChatController.getInstance().hintLevel = 3;
            if ("".equals(MessageCenter.getInstance().getTableName())) {
                ChatController.getInstance().speak(
                        new StringBuilder(String.valueOf(LanveriaApp.getInstance().getString(R.string.zjc))).append(
                                MessageCenter.getInstance().getTid()).toString());
            } else {
                ChatController.getInstance().speak(
                        new StringBuilder(String.valueOf(MessageCenter.getInstance().getTableName())).append(
                                MessageCenter.getInstance().getTid()).toString());
            }
        }
        // 高级
        else {
            ChatController.getInstance().hintLevel = 4;
            if ("".equals(MessageCenter.getInstance().getTableName())) {
                ChatController.getInstance().speak(
                        new StringBuilder(String.valueOf(LanveriaApp.getInstance().getString(R.string.gjc))).append(
                                MessageCenter.getInstance().getTid()).toString());
            } else {
                ChatController.getInstance().speak(
                        new StringBuilder(String.valueOf(MessageCenter.getInstance().getTableName())).append(
                                MessageCenter.getInstance().getTid()).toString());
            }
        }
    }

    /**
     * Shows the small-fee button with its animation in landscape room type 0 when the chip count
     * is at least maxRecords and the button is not already shown.
     */
    public void showSmallFeeHint() {
        if ((MessageCenter.getInstance().getRoomType() == 0) && LanveriaApp.isLandscape(this)) {
            if (ChatController.getInstance().getChipCount() >= AppConfig.maxRecords) {// 选场次
                if (smallFeeButton != null) {
                    if (!smallFeeButton.isShown()) {
                        animateSmallFeeButton();
                    }
                }
            }
        }
    }

    /**
     * Landscape only; it hides the button only when it is currently shown.
     */
    public void hideSmallFee() {
        if (LanveriaApp.isLandscape(this)) {
            if (smallFeeButton != null) {
                if (smallFeeButton.isShown()) {
                    smallFeeButton.setVisibility(View.GONE);
                }
            }
        }
    }

    public boolean isLoading() {
        return loadingFlag;
    }

    /**
     * Stores the opposite of the current orientation under the cache key, then requests it; any
     * onConfigurationChanged that follows rebuilds the layout because reconfiguring is now true.
     */
    public void switchOrientation() {
        this.reconfiguring = true;
        if (LanveriaApp.getInstance().isPortraitNow()) {
            ImageCache.putInt("is landscape or portrait:int", Configuration.ORIENTATION_LANDSCAPE);
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            ImageCache.putInt("is landscape or portrait:int", Configuration.ORIENTATION_PORTRAIT);
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Compares the stored orientation (landscape when none is stored) with the current one. For
     * example, stored landscape and current portrait: switchOrientation stores landscape and
     * requests landscape, and the method returns true so onCreate skips building the layout.
     */
    public boolean isOrientationChanged() {
        boolean result = false;
        int prev = ImageCache.getInt("is landscape or portrait:int", Configuration.ORIENTATION_LANDSCAPE);
        if (LanveriaApp.getInstance().getOrientation() != prev) {
            this.switchOrientation();
            result = true;
        }
        return result;
    }

    /**
     * 显示猜手牌提示
     */
    public void showHandCardTip() {
        // Portrait places the tip at scaleX(65), with width scaleY(580) and height 0; landscape
        // uses y 0, width scaleX(280) and height scaleY(75). Each call replaces noticeBars with a
        // list that holds one 2000 ms notice, shown at once.
        this.noticeBars = new ArrayList<NoticeDialog>();

        int width = ScreenUtils.scaleX(280);
        int height = ScreenUtils.scaleY(75);
        int y = 0;
        if (LanveriaApp.isPortrait(this)) {
            y = ScreenUtils.scaleX(65);
            width = ScreenUtils.scaleY(580);
            height = 0;
        }
        NoticeDialog noticeDialog = new NoticeDialog(this.handCardTip, y, width, height, 0,
                new AnimationEndQueueListener(this), 2000, LanveriaApp
                .getInstance().getResources().getString(R.string.hand_card_notify7));
        this.noticeBars.add(noticeDialog);
        if (this.noticeBars.size() > 0) {
            NoticeDialog noticerDialog = this.noticeBars.get(0);
            noticerDialog.show();
        }
    }

    /**
     * Clears the hint text only when a timer exists to cancel.
     */
    public void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            RoomMessageCenter.getInstance().setHintText("");
        }
    }

    /**
     * 显示商城界面
     */
    public void showMarketDialog() {
        // The popup is shown before its list starts loading, so loadMarketList fills a popup that
        // is already visible.
        MarketPopupWindow marketPopupWindow = new MarketPopupWindow(this);
        showPopup(marketPopupId, marketPopupWindow);
        marketPopupWindow.loadMarketList();
    }

    /**
     * A watch list of exactly two entries is handled at once; any other size asks the server for
     * the table state, with RoomActivityListener receiving the reply.
     */
    public void requestWatchState() {
        if (MessageCenter.getInstance().getWatchList().size() == 2) {
            handleWatchState();
        } else {
            tableController.requestTableState(new RoomActivityListener(this));
        }
    }

    /**
     * 处理钱不足的状态
     */
    public void handleMoneyLess() {
        // Before dismiss, pendingAction is 0, so this only records 1 and dismiss calls it again
        // later; after dismiss it is non-zero, and when the activity is not paused it builds the
        // low-money dialog and sends ShowHallTask after 150 ms. A call while paused records 1
        // instead.
        if (this.pendingAction != 0 && !isPaused()) {
            exitDialog = new TipMessagePopUpWindow(this, getString(R.string.room_money_less3),
                    getString(R.string.room_less_money_to_market), getString(R.string.continue_watch),
                    new ShopCallback(this));
            new ShowHallTask(this, 117, "").sendDelayed(150);
        } else {
            this.pendingAction = 1;
        }
    }

    /**
     * 处理观察状态
     */
    public void handleWatchState() {
        // Uses the same deferral as handleMoneyLess: it records 2 until the table is shown or
        // while paused, and otherwise sends LessMoneyBuyGoodsTask at once.
        if (this.pendingAction != 0 && !isPaused()) {
            new LessMoneyBuyGoodsTask(this, 117, "").send();
        } else {
            this.pendingAction = 2;
        }
    }

    /**
     * 发送按钮请求退出
     */
    public void requestLeaveRoom() {

        // Runs only while a socket exists. It sets exitRequested, sends the hand-card exit notice
        // before the leave request when hand cards are allowed, shows the exit progress dialog and
        // then checks whether the balance change needs uploading.
        if (socket != null) {
            exitRequested = true;
            if (ChatController.getInstance().isHandCardAllowed()) {
                socket.notifyHandCardExit();
                socket.sendLeaveRequest();
            } else {
                socket.sendLeaveRequest();
            }
            LanveriaApp.getInstance().showProgressDialog(this, LanveriaApp.getInstance().getString(R.string.php_exit));

            checkBalanceWarning();
        }
    }

}
