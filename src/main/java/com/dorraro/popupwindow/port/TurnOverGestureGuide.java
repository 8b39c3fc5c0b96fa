/*
 * Popup that animates a hand icon on a background thread to demonstrate a card-turning gesture.
 * startGuide launches run, which locks ScrollController and then, for each of REPEAT_COUNT passes,
 * moves the hand offset down from 99 to 0 and back up to 100 in 10 ms steps. On the way down it
 * steps ScrollController forward at offsets 50, 35 and 20, and on the way up it steps it backward
 * at the same offsets. Every view change travels as a CountDownTask, CountUpTask or CloseTask
 * message. Closing the popup clears running, which ends the loops and leads into finishGuide.
 */
package com.dorraro.popupwindow.port;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.utils.ResUtils;
import com.dorraro.RoomActivity;
import com.dorraro.surface.port.ScrollController;

// 翻牌手势引导popup
public class TurnOverGestureGuide extends BasePopup implements Runnable {

    /**
     * Number of full down-and-up passes made by run.
     */
    public static final int REPEAT_COUNT = 2; // 重复两次
    public static final int CODE_OFFSET = 1403;
    private static final int MAX_STEPS = 1000;
    private ImageView handView;
    private int popupWidth;
    private int popupHeight;
    /**
     * Read and written only under this object's lock; once stopRunning clears it, nothing in this
     * class sets it again.
     */
    private boolean running = true;

    public TurnOverGestureGuide(RoomActivity context) {
        super(context, null);
    }

    public static int getPopupWidth() {
        return ResUtils.getDimen(R.dimen.layout_turn_over_gesture_guide_width);
    }

    public static int getPopupHeight() {
        return ResUtils.getDimen(R.dimen.layout_turn_over_gesture_guide_height);
    }

    @Override
    public PopupWindow createPopupWindow() {
        return buildPopup();
    }

    private PopupWindow buildPopup() {
        LayoutInflater inflater = ((RoomActivity) getContext()).getLayoutInflater();
        View item = inflater.inflate(R.layout.turn_over_gesture_guide, null);
        popupWidth = getPopupWidth();
        popupHeight = getPopupHeight();
        PopupWindow popupWindow = new PopupWindow(item, popupWidth, popupHeight);
        handView = (ImageView) item.findViewById(R.id.hand);
        return popupWindow;
    }

    /**
     * Unlocks ScrollController before closing and resets it whether or not a close message was
     * sent.
     */
    private void finishGuide() {
        // 解锁底层手势操作
        ScrollController.setLocked(false);
        // A close message is sent only while the popup is still showing.
        if (isShowing()) {
            // 发送关闭消息
            CloseTask closeTask = new CloseTask(this, CODE_OFFSET, null);
            closeTask.send();
        }
        ScrollController.reset();
    }

    private void beginGuide() {
        ScrollController.setLocked(true);
    }

    /**
     * 开启翻牌手势动画
     */
    public void startGuide() {
        // Each call starts its own thread running run.
        Thread thread = new Thread(this);
        thread.start();
    }

    @Override
    public void run() {
        // 锁定底层手势操作
        beginGuide();
        // The loop also checks isRunning, so onClose stops it before both passes have finished.
        for (int i = REPEAT_COUNT; isRunning() && i > 0; i--) {
            // 偏移从99递减到0
            int time = 100;
            while (time-- > 0 && isRunning()) {
                // Each step gets its own message code, CODE_OFFSET plus the offset.
                CountDownTask countDownTask = new CountDownTask(this, CODE_OFFSET + time, Integer.valueOf(time));
                countDownTask.send();
                if (time == 50 || time == 35 || time == 20) {
                    ScrollController.stepForward();
                }
                try {
                    // 100 steps of 10 ms make each direction take about one second; an interrupt
                    // is only printed and the loop goes on.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // 偏移再递增回100
            while (time++ < 100 && isRunning()) {
                CountUpTask countUpTask = new CountUpTask(this, CODE_OFFSET + time, Integer.valueOf(time));
                countUpTask.send();
                if (time == 50 || time == 35 || time == 20) {
                    ScrollController.stepBackward();
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        finishGuide();
    }

    public void stopRunning() {
        synchronized (this) {
            running = false;
        }
    }

    public boolean isRunning() {
        synchronized (this) {
            return running;
        }
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClose() {
        // Stopping here makes a running animation thread leave its loops and call finishGuide.
        stopRunning();
    }

    /**
     * 翻牌手势引导手图标移动
     * 
     * @param margin 距离顶部的偏移
     */
    final void setHandTopMargin(int margin) {
        // handView stays null until buildPopup runs, and messages delivered before then are
        // skipped; margin is in pixels.
        if (handView != null) {
            RelativeLayout.LayoutParams handLayoutParams = (RelativeLayout.LayoutParams) handView.getLayoutParams();
            handLayoutParams.setMargins(0, margin, 0, 0);
            handView.setLayoutParams(handLayoutParams);
        }
    }
}
