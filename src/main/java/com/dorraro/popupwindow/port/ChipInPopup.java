/*
 * Vertical bet slider: the handle's top margin stands for a bet between minAmount and maxAmount,
 * with higher positions meaning larger bets. createPopupWindow must run buildPopup first, because
 * resetLayout, updateAmount and moveSlider use the views it looks up. It then places the handle,
 * attaches ChipInKeyListener and ChipInTouchListener, and moves the handle to the initial amount.
 * ChipInTouchListener feeds touch y into moveSlider and sends currentAmount when the bet is
 * confirmed. The label shows currentAmount minus the chip balance read at construction when that
 * difference is positive, otherwise currentAmount, or ALL IN at the maximum.
 */
package com.dorraro.popupwindow.port;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.TextEffects;
import com.lanveria.common.utils.ResUtils;
import com.dorraro.RoomActivity;
import com.dorraro.config.port.LayoutConfig;
import com.dorraro.message.ChatController;
import com.dorraro.message.MessageCenter;
import com.dorraro.message.RoomPlayer;

public class ChipInPopup extends BasePopup {
    private TextView amountText;
    private ImageView sliderHandle; //拖动标志
    private final int CHIP_STEP = 62;
    private View mView;


    /**
     * Set by ChipInTouchListener on an ACTION_DOWN inside the popup and cleared on UP or CANCEL;
     * only while it is set do MOVE events reach moveSlider.
     */
    public boolean dragging = false;
    /**
     * The bet that ChipInTouchListener sends on confirm; it is kept clamped to
     * minAmount..maxAmount by the slider code.
     */
    long currentAmount;
    /**
     * Written by ChipInCallback; 0 means no player total has been recorded yet.
     */
    long lowestBet;

    /**
     * Stays 0 unless the four-argument constructor is used, and updateAmount ignores 0, so the
     * handle keeps the position resetLayout gave it.
     */
    private long initialAmount = 0;
    private long minAmount;  //最小下注额
    private long maxAmount;  //最大下注额
    /**
     * Chip count of the local seat's player at construction time, or 0 when that seat has no
     * player; it is not refreshed afterwards.
     */
    private long playerBalance;
    /**
     * Package-visible because ChipInTouchListener uses it to hit-test touches.
     */
    int popupWidth;
    private int popupHeight;

    public ChipInPopup(RoomActivity context, long min, long max) {
        super(context, null);
        // Looks up the player at the local seat and copies its chip count under the player's lock.
        RoomPlayer player = MessageCenter.getInstance().getPlayer(ChatController.getInstance().getSeatId());
        if (player != null) {
            synchronized (player) {
                playerBalance = player.getChips();
            }
        }
        minAmount = min;
        maxAmount = max;
        // The bet starts at the minimum, which matches the bottom handle position that resetLayout
        // sets.
        currentAmount = min;
    }

    public ChipInPopup(RoomActivity context, long min, long max, long init) {
        super(context, null);
        RoomPlayer player = MessageCenter.getInstance().getPlayer(ChatController.getInstance().getSeatId());
        if (player != null) {
            synchronized (player) {
                playerBalance = player.getChips();
            }
        }
        minAmount = min;
        maxAmount = max;
        currentAmount = min;
        initialAmount = init;
    }

    public static int getPopupWidth() {
        return ResUtils.getDimen(R.dimen.layout_chipinpopupwindow_width);
    }

    public static int getPopupHeight() {
        return ResUtils.getDimen(R.dimen.layout_chipinpopupwindow_height);
    }

    public static int getPopupX() {
        // Centres the popup horizontally over the button at index 2 by subtracting half the popup
        // width from that button's centre.
        return LayoutConfig.buttonLayout().getButtonX(2) + LayoutConfig.buttonLayout().buttonWidth / 2 - getPopupWidth() / 2;
    }

    public static int getPopupY() {
        // Lifts the popup above the button row by 418/428 of its height; the multiplication comes
        // first, so a height of 428 lifts it by exactly 418.
        return LayoutConfig.buttonLayout().getButtonY() - (getPopupHeight() * 418) / 428;
    }

    /**
     * 根据传入的下注金额改变滚动条位置
     *
     * @param amount
     */
    private void updateAmount(long amount) {
        // Amounts of 0 or below are ignored entirely, leaving both the handle and the label
        // unchanged.
        if (amount > 0) {
            currentAmount = amount;
            LinearLayout.LayoutParams button_layout_params = (LinearLayout.LayoutParams) sliderHandle.getLayoutParams();
            int step = 0;
            // Below the range: clamps to minAmount and puts the handle at the bottom of the track.
            if (amount < minAmount) {
                step = (LayoutConfig.getSliderLayout().sliderBottom - LayoutConfig.getSliderLayout().handleHeight);
                currentAmount = minAmount;
                button_layout_params.setMargins(0, step, 0, 0);
            } else if (amount > maxAmount) {
                step = (LayoutConfig.getSliderLayout().handleTopMargin);//按钮条最大滚动距离按钮高度，x坐标不变
                currentAmount = maxAmount;
                button_layout_params.setMargins(0, step, 0, 0);
            } else {
                // Equal bounds would divide by zero, so step stays 0 in that case.
                if (maxAmount != minAmount) {
                    // Linear map from amount to track position; with min 100, max 300, amount 200,
                    // sliderBottom 400 and sliderTop 100 this gives 400 - 100 * 300 / 200 = 250.
                    step = (int) (LayoutConfig.getSliderLayout().sliderBottom
                            - (amount - minAmount) * (LayoutConfig.getSliderLayout().sliderBottom
                            - LayoutConfig.getSliderLayout().sliderTop) / (maxAmount - minAmount));
                }
                // The handle height is subtracted so that the handle's bottom edge sits at step.
                button_layout_params.setMargins(0, step - LayoutConfig.getSliderLayout().handleHeight, 0, 0);
            }
            // 底部横幅更新加注币数的值
            amountText.setText("$"
                    + (currentAmount - playerBalance > 0 ? currentAmount - playerBalance : currentAmount));
        }
    }

    /**
     * 刷新加注金额显示
     */
    private void refreshAmountText() {
        // Only a bet larger than the balance is shown as a difference; for balance 1000 and bet
        // 1500 the label reads $500.
        if (currentAmount - playerBalance > 0) {
            // A collapsed range forces the bet to the maximum and first scans every player so
            // ChipInCallback can record lowestBet.
            if (minAmount >= maxAmount) {
                MessageCenter.getInstance().forEachPlayer(new ChipInCallback(this));
                currentAmount = maxAmount;
                amountText.setText("ALL IN");
            } else if (currentAmount == maxAmount) {
                amountText.setText("ALL IN");
            } else {
                amountText.setText("$" + (currentAmount - playerBalance));
            }
        } else {
            amountText.setText("$" + currentAmount);
        }
    }

    @Override
    public void onShow() {
    }

    @Override
    public PopupWindow createPopupWindow() {
        // buildPopup assigns mView, amountText and sliderHandle, which the next three calls
        // dereference, so it must run first.
        PopupWindow pw = buildPopup();
        resetLayout();
        bindListeners();
        updateAmount(initialAmount);
        return pw;
    }

    /***
     * 根据滑动改变滚动条信息
     *
     * @param y 当前触点位置
     */
    public void moveSlider(float y) {
        // y is the touch position relative to the popup view; larger y means lower on the track
        // and therefore a smaller bet.
        LinearLayout.LayoutParams button_layout_params = (LinearLayout.LayoutParams) sliderHandle.getLayoutParams();
        int step = 0;
        // When the range is empty the handle is not moved and stays at the top, where resetLayout
        // placed it.
        if (maxAmount > minAmount) {
            //最低金额至最大金额
            button_layout_params.setMargins(0, (int) y, 0, 0);
            //最大金额
            if (y < LayoutConfig.getSliderLayout().sliderTop) {
                step = (LayoutConfig.getSliderLayout().handleTopMargin);//按钮条最大滚动距离按钮高度，x坐标不变
                button_layout_params.setMargins(0, step, 0, 0);
                currentAmount = maxAmount;
                refreshAmountText();
            } else if (y >= LayoutConfig.getSliderLayout().sliderTop && y < LayoutConfig.getSliderLayout().sliderMiddle) {
                // A call portion of getCallCount() * 62 is taken from the range. When something is
                // left, the lower band (sliderMiddle to sliderBottom) covers minAmount up to
                // minAmount plus the call portion, and the upper band covers the rest up to
                // maxAmount. With min 100, max 1000 and call count 5, the call portion is 310: the
                // lower band spans 100..410 and the upper band spans 410..1000.
                long bet_range = maxAmount - minAmount - ChatController.getInstance().getCallCount() * 62;
                step = (int) y;
                button_layout_params.setMargins(0, step - LayoutConfig.getSliderLayout().handleHeight, 0, 0);
                if (bet_range > 0) {  //有跟注区间，按跟注区间到最小金额线性分配
                    double base_money = minAmount + ChatController.getInstance().getCallCount() * 62;
                    // This is computed in double and narrowed to long.
                    currentAmount = (long) (bet_range * (double) (LayoutConfig.getSliderLayout().sliderMiddle - y)
                            / (LayoutConfig.getSliderLayout().sliderMiddle - LayoutConfig.getSliderLayout().sliderTop) + base_money);
                } else {  //不足跟注，直接从全下到最小加注按线性分配
                    // With no room beyond the call portion, the whole track maps linearly from
                    // minAmount at sliderBottom to maxAmount at sliderTop, ignoring the middle
                    // split.
                    currentAmount = (long) (minAmount + (double) (LayoutConfig.getSliderLayout().sliderBottom - y) * (maxAmount - minAmount)
                            / (LayoutConfig.getSliderLayout().sliderBottom - LayoutConfig.getSliderLayout().sliderTop));
                }
                refreshAmountText();
            } else if (y >= LayoutConfig.getSliderLayout().sliderMiddle && y <= LayoutConfig.getSliderLayout().sliderBottom) {
                long bet_range = maxAmount - minAmount - ChatController.getInstance().getCallCount() * 62;
                step = (int) y;
                button_layout_params.setMargins(0, step - LayoutConfig.getSliderLayout().handleHeight, 0, 0);
                if (bet_range > 0) {
                    // At sliderMiddle this gives minAmount plus the full call portion, which is
                    // the upper band's base_money, so the two bands meet without a jump.
                    currentAmount = (long) (minAmount + (double) (LayoutConfig.getSliderLayout().sliderBottom - y) * (ChatController.getInstance().getCallCount() * 62)
                            / (LayoutConfig.getSliderLayout().sliderBottom - LayoutConfig.getSliderLayout().sliderMiddle));
                } else {
                    currentAmount = (long) (minAmount + (double) (LayoutConfig.getSliderLayout().sliderBottom - y) * (maxAmount - minAmount)
                            / (LayoutConfig.getSliderLayout().sliderBottom - LayoutConfig.getSliderLayout().sliderTop));
                }
                refreshAmountText();
            } else if (y > LayoutConfig.getSliderLayout().sliderBottom) {//最小金额
                step = (LayoutConfig.getSliderLayout().sliderBottom - LayoutConfig.getSliderLayout().handleHeight);//按钮条最小滚动距离按钮高度，x坐标不变
                button_layout_params.setMargins(0, step, 0, 0);
                currentAmount = minAmount;
                refreshAmountText();
            }

            // Setting the modified params again is what makes the handle actually move.
            sliderHandle.setLayoutParams(button_layout_params);
        }
    }

    public PopupWindow buildPopup() {
        LayoutInflater inflater = ((RoomActivity) getContext()).getLayoutInflater();
        mView = inflater.inflate(R.layout.port_chipinpopup, null);
        // The content view must be able to take focus for ChipInKeyListener to receive key events.
        mView.setFocusableInTouchMode(true);
        popupWidth = getPopupWidth();
        popupHeight = getPopupHeight();
        // The last argument makes the window itself non-focusable.
        PopupWindow popupWindow = new PopupWindow(mView, popupWidth,
                popupHeight, false);
        amountText = (TextView) mView.findViewById(R.id.tv);
        sliderHandle = (ImageView) mView.findViewById(R.id.acb);
        // Gives the handle its fixed width and height; its position is set later through the top
        // margin.
        LinearLayout.LayoutParams button_layout_params = new LinearLayout.LayoutParams(
                LayoutConfig.getSliderLayout().handleWidth,
                LayoutConfig.getSliderLayout().handleHeight);
        sliderHandle.setLayoutParams(button_layout_params);

        return popupWindow;
    }

    public void resetLayout() {
        // A fresh params object is used here, so it replaces the handle's width with MATCH_PARENT
        // while keeping the handle height.
        LinearLayout.LayoutParams button_layout_params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                LayoutConfig.getSliderLayout().handleHeight);
        // An empty or inverted range shows the handle at the top, matching the ALL IN state that
        // refreshAmountText sets; otherwise it starts at the bottom for minAmount.
        if (minAmount >= maxAmount) {
            button_layout_params.setMargins(0, LayoutConfig.getSliderLayout().handleTopMargin, 0,
                    0);
        } else {
            button_layout_params.setMargins(0, LayoutConfig.getSliderLayout().sliderBottom
                            - LayoutConfig.getSliderLayout().handleHeight, 0,
                    0);
        }
        refreshAmountText();
        TextEffects.apply(amountText);
        sliderHandle.setLayoutParams(button_layout_params);
    }

    public void bindListeners() {
        mView.setOnKeyListener(new ChipInKeyListener(this));
        mView.setOnTouchListener(new ChipInTouchListener(this));
    }
}
