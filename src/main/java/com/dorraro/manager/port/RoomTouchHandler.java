/*
 * Maps touch points on the portrait room screen onto a fixed table of 25 rectangles and turns hits
 * into seat, button, popup or scroll actions. The constructor builds the rectangles once from
 * LayoutConfig. onTouchRelease marks the pressed seat or button in ChatController, onTouchTap
 * carries out the action, and onTouchScroll turns vertical drags inside area 24 into
 * ScrollController steps. All three touch handlers scan the rectangles from index 1 upward, and
 * the first match usually decides. handleSeatAction holds the button logic, keyed on
 * ChatController's button mode, and is reached from both onTouchTap and isInCloseArea; lastTouchY
 * is shared between onTouchScroll and the area-24 tap, which resets it.
 */
package com.dorraro.manager.port;

import android.graphics.Rect;
import android.view.MotionEvent;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.AppConfig;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.login.LoginType;
import com.lanveria.message.MessageCenter;
import com.solratro.ChatPopupWindow;
import com.solratro.BuyChipWindow;
import com.solratro.UserInfoPopupWindow;
import com.solratro.BuyChipPopup;
import com.dorraro.RoomActivity;
import com.dorraro.config.TableConfig;
import com.dorraro.config.port.LayoutConfig;
import com.dorraro.message.RoomPlayer;
import com.dorraro.message.ChatController;
import com.dorraro.message.MatchManager;
import com.dorraro.message.RoomStatus;
import com.dorraro.popupwindow.port.ChipInPopup;
import com.dorraro.surface.RoomHint;
import com.dorraro.surface.port.ScrollController;

/**
 * 竖屏房间触摸事件分发器
 */
public class RoomTouchHandler {

    /**
     * 触摸区域索引:
     * 1-9: 玩家头像 (seat 1-9)
     * 10: 空区域
     * 11: 聊天按钮
     * 12: 空区域
     * 13-15: 补充按钮
     * 16: 牌型提示
     * 17: 聊天栏
     * 18-21: 空区域
     * 22: 菜单区域 (不处理)
     * 23: 中心座位头像 (seat 5)
     * 24: 滑动区域
     */
    private Rect[] hitRects;

    /**
     * Drag baseline for onTouchScroll: -1 means no baseline yet. Otherwise it holds the Y of the
     * first move seen inside area 24, or the Y of the last move that triggered a scroll.
     */
    private int lastTouchY = -1;
    /**
     * Minimum Y change, in pixels from ScreenUtils.scaleY(2), that a move must exceed before
     * onTouchScroll scrolls.
     */
    private final int scrollSlop;

    /**
     * Builds every rectangle once from the current LayoutConfig values. Rect stores plain ints, so
     * layout values that change after construction are not picked up.
     */
    public RoomTouchHandler() {
        scrollSlop = ScreenUtils.scaleY(2);

        // Index 0 is a placeholder and is skipped by every scan. Indices 1-24 are the areas listed
        // in the field comment.
        hitRects = new Rect[25];
        // An empty rect, because left equals right, so Rect.contains is false for every point.
        // Indices 10, 12 and 18-21 reuse this same object and therefore never match a touch.
        hitRects[0] = new Rect(-1, -1, -1, -1);

        // 1-9: 九个座位
        int W = LayoutConfig.seatLayout().seatWidth;
        // All nine seat rectangles share this width and height; only the top-left corner differs
        // from seat to seat.
        int H = LayoutConfig.seatLayout().seatHeight;
        // Seat n spans getSeatX(n) to getSeatX(n)+W and getSeatY(n) to getSeatY(n)+H.
        // Rect.contains includes the left and top edges but excludes the right and bottom ones.
        // Seat 5 further down takes its corner from the zero-based getSeatXs()/getSeatYs() arrays
        // at index 4 instead of getSeatX(5).
        hitRects[1] = new Rect(LayoutConfig.seatLayout().getSeatX(1), LayoutConfig.seatLayout().getSeatY(1), LayoutConfig.seatLayout().getSeatX(1) + W, LayoutConfig.seatLayout().getSeatY(1) + H);
        hitRects[2] = new Rect(LayoutConfig.seatLayout().getSeatX(2), LayoutConfig.seatLayout().getSeatY(2), LayoutConfig.seatLayout().getSeatX(2) + W, LayoutConfig.seatLayout().getSeatY(2) + H);
        hitRects[3] = new Rect(LayoutConfig.seatLayout().getSeatX(3), LayoutConfig.seatLayout().getSeatY(3), LayoutConfig.seatLayout().getSeatX(3) + W, LayoutConfig.seatLayout().getSeatY(3) + H);
        hitRects[4] = new Rect(LayoutConfig.seatLayout().getSeatX(4), LayoutConfig.seatLayout().getSeatY(4), LayoutConfig.seatLayout().getSeatX(4) + W, LayoutConfig.seatLayout().getSeatY(4) + H);
        // seat 5 (中心): 用自定义坐标
        hitRects[5] = new Rect(
                LayoutConfig.seatLayout().getSeatXs()[4], LayoutConfig.seatLayout().getSeatYs()[4],
                LayoutConfig.seatLayout().getSeatXs()[4] + W,
                LayoutConfig.seatLayout().getSeatYs()[4] + H);
        hitRects[6] = new Rect(LayoutConfig.seatLayout().getSeatX(6), LayoutConfig.seatLayout().getSeatY(6), LayoutConfig.seatLayout().getSeatX(6) + W, LayoutConfig.seatLayout().getSeatY(6) + H);
        hitRects[7] = new Rect(LayoutConfig.seatLayout().getSeatX(7), LayoutConfig.seatLayout().getSeatY(7), LayoutConfig.seatLayout().getSeatX(7) + W, LayoutConfig.seatLayout().getSeatY(7) + H);
        hitRects[8] = new Rect(LayoutConfig.seatLayout().getSeatX(8), LayoutConfig.seatLayout().getSeatY(8), LayoutConfig.seatLayout().getSeatX(8) + W, LayoutConfig.seatLayout().getSeatY(8) + H);
        hitRects[9] = new Rect(LayoutConfig.seatLayout().getSeatX(9), LayoutConfig.seatLayout().getSeatY(9), LayoutConfig.seatLayout().getSeatX(9) + W, LayoutConfig.seatLayout().getSeatY(9) + H);

        // 10: 空区域
        hitRects[10] = hitRects[0];

        // 11: 聊天按钮
        int bottomTop = LayoutConfig.tableLayout().chatLeft;
        // The chat button starts at x = tableLayout().chatLeft and at y = 0, so it reaches from
        // the top of the view down to chatHeight.
        hitRects[11] = new Rect(bottomTop, 0, bottomTop + LayoutConfig.buttonLayout().chatWidth, LayoutConfig.buttonLayout().chatHeight);
        // Shares the empty rect, so a touch can never select index 12.
        hitRects[12] = hitRects[0];

        // 13-15: 补充按钮
        hitRects[13] = new Rect(
                LayoutConfig.buttonLayout().getButtonX(0),
                LayoutConfig.buttonLayout().getButtonY(),
                LayoutConfig.buttonLayout().getButtonX(0) + LayoutConfig.buttonLayout().buttonWidth,
                LayoutConfig.buttonLayout().getButtonY() + LayoutConfig.buttonLayout().buttonHeight);
        // Buttons 13, 14 and 15 share one Y, width and height; they differ only through
        // getButtonX(0), getButtonX(1) and getButtonX(2).
        hitRects[14] = new Rect(
                LayoutConfig.buttonLayout().getButtonX(1),
                LayoutConfig.buttonLayout().getButtonY(),
                LayoutConfig.buttonLayout().getButtonX(1) + LayoutConfig.buttonLayout().buttonWidth,
                LayoutConfig.buttonLayout().getButtonY() + LayoutConfig.buttonLayout().buttonHeight);
        hitRects[15] = new Rect(
                LayoutConfig.buttonLayout().getButtonX(2),
                LayoutConfig.buttonLayout().getButtonY(),
                LayoutConfig.buttonLayout().getButtonX(2) + LayoutConfig.buttonLayout().buttonWidth,
                LayoutConfig.buttonLayout().getButtonY() + LayoutConfig.buttonLayout().buttonHeight);

        // Card-type area: a tap here can open CardTypeDialog, and a release here marks pressed
        // button 7.
        hitRects[16] = new Rect(
                LayoutConfig.tableLayout().cardTypeLeft,
                LayoutConfig.tableLayout().cardTypeTop,
                LayoutConfig.tableLayout().cardTypeLeft + LayoutConfig.tableLayout().cardTypeWidth,
                LayoutConfig.tableLayout().cardTypeTop + LayoutConfig.tableLayout().cardTypeHeight);

        // 17: 聊天区域
        hitRects[17] = new Rect(
                LayoutConfig.tableLayout().chatBarLeft,
                0,
                LayoutConfig.tableLayout().chatBarLeft + LayoutConfig.tableLayout().chatBarWidth,
                LayoutConfig.tableLayout().chatBarHeight);

        // Indices 18-21 also share the empty rect. The cases for them in the touch handlers are
        // therefore not selected through these hit tests.
        hitRects[18] = hitRects[0];
        hitRects[19] = hitRects[0];
        hitRects[20] = hitRects[0];
        hitRects[21] = hitRects[0];

        // Menu area 22 gets a real rectangle so that touches on it are consumed. Both touch
        // handlers return on 22 without acting, and the scan never reaches areas 23 or 24 for
        // those points.
        hitRects[22] = new Rect(
                LayoutConfig.tableLayout().menuLeft,
                LayoutConfig.tableLayout().menuTop,
                LayoutConfig.tableLayout().menuLeft + LayoutConfig.buttonLayout().menuWidth,
                LayoutConfig.tableLayout().menuTop + LayoutConfig.buttonLayout().menuHeight);

        // Area 23 runs from x = 0 to bankerWidth and covers the banker block vertically;
        // onTouchTap treats it as the seat-5 avatar.
        int tableTop = LayoutConfig.seatLayout().bankerTop;
        int tableRight = LayoutConfig.seatLayout().bankerWidth;
        int tableBottom = LayoutConfig.seatLayout().bankerTop + LayoutConfig.seatLayout().bankerHeight;
        hitRects[23] = new Rect(0, tableTop, tableRight, tableBottom);

        int listLeft = LayoutConfig.seatLayout().listLeft;
        int listTop = LayoutConfig.seatLayout().listTop;
        int listRight = LayoutConfig.seatLayout().listLeft + LayoutConfig.seatLayout().listWidth;
        // Scroll area 24 is the list rectangle extended ScreenUtils.scaleY(25) pixels below the
        // list's bottom edge.
        int listBottom = LayoutConfig.seatLayout().listTop + LayoutConfig.seatLayout().listHeight + ScreenUtils.scaleY(25);
        hitRects[24] = new Rect(listLeft, listTop, listRight, listBottom);
    }

    /**
     * 处理补充按钮动作 (区域 13-15, 18-21)
     */
    private void handleSeatAction(int seat, RoomActivity activity) {
        // Behaviour depends on ChatController's button mode, 1 to 6, and any other mode ignores
        // the tap. In mode 1 the three buttons act as a selection toggle, where seat - 12 maps 13,
        // 14 and 15 to 1, 2 and 3. Tapping the button that is already selected clears the
        // selection without a hint. Example: selected 2 and seat 14 gives 0; selected 0 and seat
        // 14 gives 2 plus hint 2.
        if (ChatController.getInstance().getButtonMode() == 1) {
            if (ChatController.getInstance().getSelectedButton() == seat - 12) {
                ChatController.getInstance().setSelectedButton(0);
            } else {
                switch (seat) {
                    case 13: ChatController.getInstance().setSelectedButton(1); RoomHint.showHint(1); break;
                    case 14: ChatController.getInstance().setSelectedButton(2); RoomHint.showHint(2); break;
                    case 15: ChatController.getInstance().setSelectedButton(3); RoomHint.showHint(3); break;
                }
            }
        } else if (ChatController.getInstance().getButtonMode() == 2) {
            // Mode 2: button 13 sends action 1 with amount 0, button 14 sends action 3 with
            // ChatController's call chips, and button 15 opens the chip-in popup.
            switch (seat) {
                case 13:
                    // The selection reset and setActionSent(1) happen only after a send. With no
                    // socket nothing is sent and the state is left as it was, yet the hint below
                    // is still shown.
                    if (activity.getSocket() != null) {
                        activity.getSocket().sendAction(
                                1, 0L,
                                MessageCenter.getInstance().getMtkey());
                        ChatController.getInstance().setSelectedButton(0);
                        ChatController.getInstance().setActionSent(1);
                    }
                    RoomHint.showHint(4);
                    break;

                case 14:
                    if (activity.getSocket() != null) {
                        activity.getSocket().sendAction(
                                3, ChatController.getInstance().getCallChips(),
                                MessageCenter.getInstance().getMtkey());
                        ChatController.getInstance().setSelectedButton(0);
                        ChatController.getInstance().setActionSent(1);
                    }
                    RoomHint.showHint(5);
                    break;

                case 15:
                    // The popup opens only when AccountUtil.isFastClick() returns false and a self
                    // player exists; otherwise the tap does nothing.
                    if (!AccountUtil.isFastClick()) {
                        RoomPlayer player = RoomPlayer.getSelf();
                        if (player != null) {
                            synchronized (player) {
                                player.getChips();
                            }
                            RoomHint.showHint(6);

                            // The popup receives ChatController's minimum and maximum chip-in as
                            // its range and is placed at ChipInPopup's own coordinates under popup
                            // id 101.
                            activity.showPopup(101, new ChipInPopup(activity,
                                    ChatController.getInstance().getMinChipIn(), ChatController.getInstance().getMaxChipIn()), 0, ChipInPopup.getPopupX(), ChipInPopup.getPopupY());
                        }
                    }
                    break;
            }
        } else if (ChatController.getInstance().getButtonMode() == 3) {
            // Mode 3 matches mode 2 on buttons 13 and 15, but button 14 sends action 2 with amount
            // 0 instead of the call amount. Entries 18-21 add preset chip-in popups.
            switch (seat) {
                case 13:
                    if (activity.getSocket() != null) {
                        activity.getSocket().sendAction(
                                1, 0L,
                                MessageCenter.getInstance().getMtkey());

                        ChatController.getInstance().setSelectedButton(0);
                        ChatController.getInstance().setActionSent(1);
                    }
                    RoomHint.showHint(4);
                    break;

                case 14:
                    if (activity.getSocket() != null) {
                        activity.getSocket().sendAction(
                                2, 0L,
                                MessageCenter.getInstance().getMtkey());
                        ChatController.getInstance().setSelectedButton(0);
                        ChatController.getInstance().setActionSent(1);
                    }
                    RoomHint.showHint(7);
                    break;

                case 15:
                    if (!AccountUtil.isFastClick()) {
                        RoomPlayer player = RoomPlayer.getSelf();
                        if (player != null) {
                            synchronized (player) {
                                player.getChips();
                            }
                            RoomHint.showHint(6);

                            activity.showPopup(101, new ChipInPopup(activity,
                                    ChatController.getInstance().getMinChipIn(), ChatController.getInstance().getMaxChipIn()), 0, ChipInPopup.getPopupX(), ChipInPopup.getPopupY());
                        }
                    }
                    break;

                // 18-21: 额外传入预设选项
                case 18: case 19: case 20: case 21:
                    // Unlike button 15, these entries skip the fast-click check. seat - 18 maps
                    // 18-21 to TableConfig preset index 0-3, which is passed as the fourth
                    // ChipInPopup argument.
                    RoomPlayer player = RoomPlayer.getSelf();
                    if (player != null) {
                        synchronized (player) {
                            player.getChips();
                        }

                        activity.showPopup(101, new ChipInPopup(activity,
                                ChatController.getInstance().getMinChipIn(), ChatController.getInstance().getMaxChipIn(), TableConfig.getPresetChip(seat-18)), 0, ChipInPopup.getPopupX(), ChipInPopup.getPopupY());

                    }
                    break;
            }
        } else if (ChatController.getInstance().getButtonMode() == 4) {
            // Mode 4: button 13 is shared with the other modes, and button 14 sends action 4 with
            // the player's whole stack; button 15 does nothing.
            switch (seat) {
                case 13:
                    if (activity.getSocket() != null) {
                        activity.getSocket().sendAction(
                                1, 0L,
                                MessageCenter.getInstance().getMtkey());

                        ChatController.getInstance().setSelectedButton(0);
                        ChatController.getInstance().setActionSent(1);
                    }

                    RoomHint.showHint(4);
                    break;

                case 14:
                    RoomPlayer me = RoomPlayer.getSelf();
                    if (me != null) {
                        long coin;
                        // Chips and extra chips are read inside one block locked on the player, so
                        // the sum is not mixed with a change made by code that locks the same
                        // object. Extra chips are added only when positive. Example: chips 500 and
                        // extra 200 send 700; extra 0 sends 500.
                        synchronized (me) {
                            coin = me.getChips();
                            if (me.getExtraChips() > 0L) {
                                coin += me.getExtraChips();
                            }
                        }

                        if(activity.getSocket() != null) {
                            activity.getSocket().sendAction(4, coin,
                                    MessageCenter.getInstance().getMtkey());
                            ChatController.getInstance().setSelectedButton(0);
                            ChatController.getInstance().setActionSent(1);
                        }

                        // The hint is shown whenever the self player exists, whether or not the
                        // socket was there to send the action.
                        RoomHint.showHint(8);
                    }
                    break;
            }
        } else if (ChatController.getInstance().getButtonMode() == 5) {
            // Mode 5 combines mode 2's buttons 13 and 14 with mode 4's whole-stack send, which
            // here sits on button 15.
            switch (seat) {
                case 13:
                    if (activity.getSocket() != null) {
                        activity.getSocket().sendAction(
                                1, 0L,
                                MessageCenter.getInstance().getMtkey());

                        ChatController.getInstance().setSelectedButton(0);
                        ChatController.getInstance().setActionSent(1);
                    }

                    RoomHint.showHint(4);
                    break;

                case 14:
                    if (activity.getSocket() != null) {
                        activity.getSocket().sendAction(
                                3, ChatController.getInstance().getCallChips(),
                                MessageCenter.getInstance().getMtkey());
                        ChatController.getInstance().setSelectedButton(0);
                        ChatController.getInstance().setActionSent(1);
                    }

                    RoomHint.showHint(5);
                    break;

                case 15:
                    RoomPlayer me = RoomPlayer.getSelf();
                    if (me != null) {
                        long coin;
                        synchronized (me) {
                            coin = me.getChips();
                            if (me.getExtraChips() > 0L) {
                                coin += me.getExtraChips();
                            }
                        }

                        if(activity.getSocket() != null) {
                            activity.getSocket().sendAction(4, coin,
                                    MessageCenter.getInstance().getMtkey());
                            ChatController.getInstance().setSelectedButton(0);
                            ChatController.getInstance().setActionSent(1);
                        }

                        RoomHint.showHint(8);
                    }
                    break;
            }
        } else if (ChatController.getInstance().getButtonMode() == 6) {
            // Mode 6 offers only buttons 13 and 14, both behaving as in mode 2; a tap on 15 does
            // nothing.
            switch (seat) {
                case 13:
                    if (activity.getSocket() != null) {
                        activity.getSocket().sendAction(
                                1, 0L,
                                MessageCenter.getInstance().getMtkey());

                        ChatController.getInstance().setSelectedButton(0);
                        ChatController.getInstance().setActionSent(1);
                    }

                    RoomHint.showHint(4);
                    break;

                case 14:
                    if (activity.getSocket() != null) {
                        activity.getSocket().sendAction(
                                3, ChatController.getInstance().getCallChips(),
                                MessageCenter.getInstance().getMtkey());
                        ChatController.getInstance().setSelectedButton(0);
                        ChatController.getInstance().setActionSent(1);
                    }

                    RoomHint.showHint(5);
                    break;
            }
        }
    }

    /**
     * 检查坐标是否在第三个补充按钮区域(15)内
     */
    public boolean isInConfirmArea(int viewX, int viewY) {
        // A pure hit test on button 15; it neither acts nor changes state.
        return hitRects[15].contains(viewX, viewY);
    }

    /**
     * 处理触摸抬起事件
     */
    public void onTouchTap(MotionEvent event, RoomActivity activity) {
        // Coordinates are truncated to ints and used with no offset.
        int pointX = (int) event.getX();
        int pointY = (int) event.getY();
        int touchX = pointX + 0;
        int touchY = pointY + 0;
        // myMtkey holds MessageCenter's room type; 0 and 1 select different seat-taking paths
        // below.
        int myMtkey = MessageCenter.getInstance().getRoomType();

        // Every case returns, so the lowest matching index takes the tap. Where rectangles
        // overlap, for example seat 5 and area 23, the lower index wins.
        for (int i = 1; i < hitRects.length; i++) {
            if (!hitRects[i].contains(touchX, touchY))
                continue;

            switch (i) {
                case 1: case 2: case 3:
                case 4: case 5: case 6:
                case 7: case 8: case 9: {
                    // A seat tap tries these paths in order: take an empty seat in room type 0,
                    // take an empty seat in room type 1, show an occupied seat's user info, and
                    // show a mapped seat's user info while watching.
                    boolean isWatching = ChatController.getInstance().isWatching();
                    RoomPlayer otherPlayer = MatchManager.getInstance().getPlayer(i);

                    // The fast-click check covers the whole seat block, so a tap that fails it
                    // does nothing at all.
                    if (!AccountUtil.isFastClick()) {
                        if (!isWatching && myMtkey == 0 && otherPlayer == null) {
                            // canSeat starts true and the max-player count restricts which seat
                            // indices are allowed. Counts other than 0, 2, 3, 4, 5, 6, 7 and 8
                            // leave all nine seats open. Example: maxPlayers 5 with seat 2 gives
                            // false, and with seat 3 gives true.
                            boolean canSeat = true;

                            // 5人房只支持3-7座位
                            if (ChatController.getInstance().getMaxPlayers() == 5) {
                                if (i < 3 || i > 7)
                                    canSeat = false;
                            }
                            // 0: 不可坐下
                            else if (ChatController.getInstance().getMaxPlayers() == 0) {
                                canSeat = false;
                            }
                            // 2人房只支持4,6座位
                            else if (ChatController.getInstance().getMaxPlayers() == 2) {
                                if (i != 4 && i != 6)
                                    canSeat = false;
                            }
                            // 3人房只支持2,5,8座位
                            else if (ChatController.getInstance().getMaxPlayers() == 3) {
                                if (i != 2 && i != 5 && i != 8)
                                    canSeat = false;
                            }
                            // 4人房只支持1,4,6,9座位
                            else if (ChatController.getInstance().getMaxPlayers() == 4) {
                                if (i != 1 && i != 4 && i != 6 && i != 9)
                                    canSeat = false;
                            }
                            // 6人房只支持1,3,4,6,7,9座位
                            else if (ChatController.getInstance().getMaxPlayers() == 6) {
                                if (i == 2 || i == 5 || i == 8)
                                    canSeat = false;
                            }
                            // 7人房只支持2,3,4,5,6,7,8座位
                            else if (ChatController.getInstance().getMaxPlayers() == 7) {
                                if (i == 1 || i == 9)
                                    canSeat = false;
                            }
                            // 8人房只支持第1-4,6-9座位
                            else if (ChatController.getInstance().getMaxPlayers() == 8) {
                                if (i == 5)
                                    canSeat = false;
                            }

                            // The money ceiling depends on the login method: FB_VN uses 10000000,
                            // FB_TL uses 30000, and every other method uses
                            // AppConfig.chipLimitMid.
                            long limitMid;
                            if (LanveriaApp.getLoginMethod() == LoginType.FB_VN) {
                                limitMid = 10000000L;
                            } else if (LanveriaApp.getLoginMethod() == LoginType.FB_TL) {
                                limitMid = 30000L;
                            } else {
                                limitMid = AppConfig.chipLimitMid;
                            }
                            // Taking a seat is refused when money exceeds limitMid and
                            // ChatController's chip count equals AppConfig.rewardStep. The refusal
                            // is a WatchLeaveDialog sent as message 125, carrying the
                            // room_cannot_seat text. Example: an FB_TL login holding 40000 is over
                            // 30000.
                            if (MessageCenter.getInstance().getMmoney() > limitMid && ChatController.getInstance().getChipCount()==AppConfig.rewardStep) {
                                if (canSeat) {
                                    String text = activity.getString(R.string.room_cannot_seat);
                                    WatchLeaveDialog msg = new WatchLeaveDialog(this, 125, text, activity);
                                    msg.send();
                                }
                                // The method returns whether or not canSeat held, so a disallowed
                                // seat never falls through to the later checks; it only suppresses
                                // the dialog.
                                return;
                            }


                            // 坐下 - 检查筹码
                            if (MessageCenter.getInstance().getMmoney() < ChatController.getInstance().getMinBuyIn()) {
                                if (canSeat) {
                                    activity.handleMoneyLess();
                                }
                                return;
                            }

                            if (canSeat) {
                                // The buy-in popup gets the minimum and maximum buy-in, the
                                // current balance and the tapped seat index i.
                                activity.showPopup(
                                        102,
                                        new BuyChipPopup(activity,
                                                ChatController.getInstance().getMinBuyIn(),
                                                ChatController.getInstance().getMaxBuyIn(),
                                                MessageCenter.getInstance().getMmoney(), i));
                            }
                            return;
                        }

                        // 补入坐下
                        if (!isWatching
                                && 1 == myMtkey
                                && otherPlayer == null
                                && RoomStatus.getInstance().getStatus() == 0) {
                            // Room type 1 allows sitting only while RoomStatus is 0. It applies
                            // the same seat table but opens BuyChipWindow directly, with no money
                            // checks at this point.
                            boolean canSeat = true;

                            // 5人房只支持3-7座位
                            if (ChatController.getInstance().getMaxPlayers() == 5) {
                                if (i < 3 || i > 7)
                                    canSeat = false;
                            }
                            // 0: 不可坐下
                            else if (ChatController.getInstance().getMaxPlayers() == 0) {
                                canSeat = false;
                            }
                            // 2人房只支持4,6座位
                            else if (ChatController.getInstance().getMaxPlayers() == 2) {
                                if (i != 4 && i != 6)
                                    canSeat = false;
                            }
                            // 3人房只支持2,5,8座位
                            else if (ChatController.getInstance().getMaxPlayers() == 3) {
                                if (i != 2 && i != 5 && i != 8)
                                    canSeat = false;
                            }
                            // 4人房只支持1,4,6,9座位
                            else if (ChatController.getInstance().getMaxPlayers() == 4) {
                                if (i != 1 && i != 4 && i != 6 && i != 9)
                                    canSeat = false;
                            }
                            // 6人房只支持1,3,4,6,7,9座位
                            else if (ChatController.getInstance().getMaxPlayers() == 6) {
                                if (i == 2 || i == 5 || i == 8)
                                    canSeat = false;
                            }
                            // 7人房只支持2,3,4,5,6,7,8座位
                            else if (ChatController.getInstance().getMaxPlayers() == 7) {
                                if (i == 1 || i == 9)
                                    canSeat = false;
                            }
                            // 8人房只支持第1-4,6-9座位
                            else if (ChatController.getInstance().getMaxPlayers() == 8) {
                                if (i == 5)
                                    canSeat = false;
                            }

                            if (canSeat) {
                                activity.showPopup(111,
                                        new BuyChipWindow(activity, i));
                            }

                            return;
                        }

                        // 有人时显示用户信息
                        if (!isWatching && otherPlayer != null) {
                            if (MessageCenter.getInstance().getRoomType() == 0
                                    || otherPlayer.getState() != 21) {
                                activity.showPopup(112,
                                        new UserInfoPopupWindow(
                                                activity, otherPlayer.getUserInfo()));
                            }
                            return;
                        }

                        // 观战模式中
                        if (isWatching && i != 5) {
                            otherPlayer = MatchManager
                                    .getInstance()
                                    .getPlayer(
                                            ChatController.getInstance().mapSeat(i));
                            if (otherPlayer != null
                                    && (MessageCenter.getInstance().getRoomType() == 0 || otherPlayer
                                    .getState() != 21)) {
                                activity.showPopup(
                                        112,
                                        new UserInfoPopupWindow(activity,
                                                otherPlayer.getUserInfo()));
                            }
                            return;
                        }
                    }
                    // Other combinations end here without action, for example room type 1 with a
                    // non-zero status on an empty seat.
                    return;
                }

                // Placeholder areas and the menu consume the tap silently.
                case 10:
                case 12:
                case 22:
                    return;

                case 11:
                case 17:
                    // The chat button and the chat bar both open the chat popup under popup id
                    // 114.
                    activity.showPopup(114, new ChatPopupWindow(activity));
                    return;

                case 13:
                case 14:
                case 15:
                    handleSeatAction(i, activity);
                    return;

                case 16:
                    // The dialog opens only when the guide flag is not 1 and the card-type info is
                    // neither null nor empty.
                    if (MessageCenter.getInstance().getGuideFlag() != 1
                            && ChatController.getInstance().getCardTypeInfo() != null
                            && !"".equals(ChatController.getInstance().getCardTypeInfo())) {
                        // 显示牌型提示对话框
                        CardTypeDialog msg = new CardTypeDialog(
                                this,
                                1103, null, activity);
                        msg.send();
                    }
                    return;

                case 18:
                case 19:
                case 20:
                case 21:
                    handleSeatAction(i, activity);
                    return;

                // Area 23 is the seat-5 avatar. It is guarded by the same fast-click check as the
                // seat taps, and it is reached only when no lower index matched the point.
                case 23:
                    if (!AccountUtil.isFastClick()) {
                        boolean isWatching = ChatController.getInstance().isWatching();
                        RoomPlayer otherPlayer = MatchManager.getInstance().getPlayer(5);

                        // When not watching, an empty seat 5 returns. When watching, the direct
                        // lookup is replaced by mapSeat(5), and the method returns if that seat is
                        // empty. When not watching with a player present, the direct lookup is
                        // kept.
                        if (isWatching || otherPlayer == null) {
                            if (!isWatching) {
                                return;
                            } else {
                                otherPlayer = MatchManager
                                        .getInstance()
                                        .getPlayer(
                                                ChatController.getInstance()
                                                        .mapSeat(5));
                                if (otherPlayer == null) {
                                    return;
                                }
                            }
                        }

                        // Same visibility rule as for the other seats: room type 0, or a player
                        // state other than 21.
                        if (MessageCenter.getInstance().getRoomType() == 0
                                || otherPlayer.getState() != 21) {
                            activity.showPopup(112,
                                    new UserInfoPopupWindow(activity,
                                            otherPlayer.getUserInfo()));
                        }
                    }
                    return;

                case 24:
                    // A tap in the scroll area drops the drag baseline, so the next move inside
                    // area 24 starts a fresh baseline instead of being compared with an old Y.
                    if (lastTouchY >= 0) {
                        lastTouchY = -1;
                    }
                    return;
            }
        }
    }

    /**
     * 处理牌桌触摸点击(补充按钮 13/14)
     *
     * @return true表示事件已消费
     */
    public boolean isInCloseArea(int viewX, int viewY, RoomActivity activity) {
        // Button 13 is tested before 14. The method returns true whenever either area is hit, even
        // if the current button mode makes handleSeatAction do nothing.
        if (hitRects[13].contains(viewX, viewY)) {
            handleSeatAction(13, activity);
            return true;
        } else if (hitRects[14].contains(viewX, viewY)) {
            handleSeatAction(14, activity);
            return true;
        }
        return false;
    }

    /**
     * 处理触摸 - 设置按下状态
     */
    public void onTouchRelease(MotionEvent event, RoomActivity activity) {
        // Same coordinate handling and scan as onTouchTap, but this method only records which seat
        // or button is pressed.
        int pointX = (int) event.getX();
        int pointY = (int) event.getY();
        int touchX = pointX + 0;
        int touchY = pointY + 0;

        // Areas 23 and 24 have no case here, so the scan continues past them and the method ends
        // without marking anything.
        for (int i = 1; i < hitRects.length; i++) {
            if (!hitRects[i].contains(touchX, touchY))
                continue;

            switch (i) {
                case 1: case 2: case 3:
                case 4: case 5: case 6:
                case 7: case 8: case 9: {
                    // Watchers never mark a seat as pressed, but the tap still stops the scan.
                    if (!ChatController.getInstance().isWatching()) {
                        ChatController.getInstance().setPressedSeat(i);
                    }
                    return;
                }
                case 10:
                case 22:
                    return;
                case 11:
                case 17:
                    // In button modes 2 and 3 the chat areas mark nothing. The break leaves only
                    // the switch, so the scan goes on to higher indices such as 22.
                    if (ChatController.getInstance().getButtonMode() != 2
                            && ChatController.getInstance().getButtonMode() != 3) {
                        // Pressed-button codes set by this method: chat areas 12, area 12 gives 6,
                        // buttons 13-15 give 1-3, card type gives 7, and areas 18-21 give 8-11.
                        ChatController.getInstance().setPressedButton(12);
                        return;
                    }
                    break;
                case 12:
                    ChatController.getInstance().setPressedButton(6);
                    return;
                case 13:
                    ChatController.getInstance().setPressedButton(1);
                    return;
                case 14:
                    ChatController.getInstance().setPressedButton(2);
                    return;
                case 15:
                    ChatController.getInstance().setPressedButton(3);
                    return;
                case 16:
                    ChatController.getInstance().setPressedButton(7);
                    return;
                case 18:
                    ChatController.getInstance().setPressedButton(8);
                    return;
                case 19:
                    ChatController.getInstance().setPressedButton(9);
                    return;
                case 20:
                    ChatController.getInstance().setPressedButton(10);
                    return;
                case 21:
                    ChatController.getInstance().setPressedButton(11);
                    return;
            }
        }
    }

    /**
     * 处理触摸移动 - 在区域24内上下滑动时滚动
     */
    public void onTouchScroll(MotionEvent event, RoomActivity activity) {
        // Only move events are handled; down and up events neither set nor clear lastTouchY here.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // my holds the X coordinate and mx the Y coordinate. contains receives them in (x, y)
            // order, and only mx drives the scroll.
            int my = (int) event.getX();
            int mx = (int) event.getY();

            if (hitRects[24].contains(my, mx)) {
                // Moves are ignored while ScrollController reports a scroll in progress, and the
                // baseline is not updated during that time either.
                if (!ScrollController.isScrolling()) {
                    if (lastTouchY < 0) {
                        // The first move inside the area only records the baseline and does not
                        // scroll.
                        lastTouchY = mx;
                    } else {
                        // The baseline moves only when a scroll fires, so small steps add up.
                        // Example with scrollSlop 3, starting from 100: a move to 102 gives delta
                        // 2 and nothing happens. A move to 104 gives 4, scrollDown and baseline
                        // 104. A move back to 100 gives -4 and scrollUp.
                        int delta = mx - lastTouchY;
                        if (delta > scrollSlop) {
                            ScrollController.scrollDown();
                            lastTouchY = mx;
                        } else if (delta < -scrollSlop) {
                            ScrollController.scrollUp();
                            lastTouchY = mx;
                        }
                    }
                }
            }
        }
    }
}
