/*
 * Draws a horizontally scrolling broadcast line. A background thread repeatedly pulls the current
 * broadcast text from MessageCenter, advances scrollOffset and requests a redraw, and onDraw
 * paints the text shifted left by that offset. The thread runs only after startScroll and loops
 * until HallListActivity.activityDestroyed is set. startScroll starts the same Thread object each
 * time, so a second call throws IllegalThreadStateException.
 */
package com.lanveria.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.entity.halllist.HallListActivity;
import com.lanveria.message.MessageCenter;
import com.message.socket.manager.SocketManager;

public class HengPMDTextView extends TextView {
    /**
     * Baseline y for all text, scaled from 23.
     */
    private final float textBaseline;
    /**
     * Scroll distance for one pass before the offset rewinds; onDraw widens it to fit the message,
     * with scaled 685 as the minimum.
     */
    int loopWidth;
    private Paint secondaryPaint;
    private String firstSegment;
    private Paint primaryPaint;
    private Thread scrollThread;
    /**
     * Leftward shift in pixels, written by the scroll thread and read by onDraw.
     */
    int scrollOffset;
    String message;
    /**
     * X where the prefix starts before any scrolling, scaled from 720.
     */
    private float startX;
    public int index;

    /**
     * Body of the scroll thread: each pass refreshes the text, marks socket activity when tracking
     * is on, requests a redraw, then either pauses and rewinds or takes one step.
     */
    public class updatehallistThread implements Runnable {
        long interval;
        final HengPMDTextView view;
        long time;
        int counter;

        public updatehallistThread(HengPMDTextView view) {
            this.view = view;
            // time is the pause in ms at the end of a pass, interval the delay in ms between
            // steps.
            this.time = 2000;
            this.interval = 100;
            this.counter = 0;
        }

        @Override
        public void run() {
            while (!HallListActivity.activityDestroyed) {
                if (SocketManager.activeTracking) {
                    SocketManager.setLastActiveTime(System.currentTimeMillis());
                }
                this.view.message = null;
                this.view.message = MessageCenter.getInstance().getBroadcastText();
                this.view.postInvalidate();
                try {
                    // After a full pass the thread waits time (2000 ms) and then resets to 0, so
                    // the text restarts after a pause.
                    if (this.view.scrollOffset >= this.view.loopWidth) {
                        Thread.sleep(this.time);
                        this.view.scrollOffset = 0;
                    } else {
                        // Steps by scaled 4 every interval; e.g. if scaleX returned its input,
                        // loopWidth 685 takes ceil(685/4) = 172 steps, about 17.2 s per pass.
                        this.view.scrollOffset = this.view.scrollOffset + ScreenUtils.scaleX(4);
                        Thread.sleep(this.interval);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * All three constructors set the same defaults before init, so a change to one must be
     * repeated in the others.
     */
    public HengPMDTextView(Context context) {
        super(context);
        this.index = 0;
        this.textBaseline = (float) ScreenUtils.scaleY(23);
        this.startX = (float) ScreenUtils.scaleX(720);
        this.firstSegment = "";
        this.message = "";
        this.loopWidth = ScreenUtils.scaleX(685);
        this.scrollOffset = ScreenUtils.scaleX(0);
        init();
    }

    public HengPMDTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.index = 0;
        this.textBaseline = (float) ScreenUtils.scaleY(23);
        this.startX = (float) ScreenUtils.scaleX(720);
        this.firstSegment = "";
        this.message = "";
        this.loopWidth = ScreenUtils.scaleX(685);
        this.scrollOffset = ScreenUtils.scaleX(0);
        init();
    }

    public HengPMDTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.index = 0;
        this.textBaseline = (float) ScreenUtils.scaleY(23);
        this.startX = (float) ScreenUtils.scaleX(720);
        this.firstSegment = "";
        this.message = "";
        this.loopWidth = ScreenUtils.scaleX(685);
        this.scrollOffset = ScreenUtils.scaleX(0);
        init();
    }

    /**
     * Creates the two text paints at scaled size 17, primaryPaint for the prefix and
     * secondaryPaint for the body, and builds the scroll thread without starting it.
     */
    private void init() {
        setFocusable(true);
        this.secondaryPaint = new Paint();
        this.secondaryPaint.setAntiAlias(true);
        this.secondaryPaint.setTextSize((float) ScreenUtils.scaleX(17));
        this.secondaryPaint.setColor(Color.rgb(124, 173, 206));
        this.primaryPaint = new Paint();
        this.primaryPaint.setAntiAlias(true);
        this.primaryPaint.setTextSize((float) ScreenUtils.scaleX(17));
        this.primaryPaint.setColor(Color.rgb(244, 205, 50));
        this.scrollThread = new Thread(new updatehallistThread(this));
    }

    public void startScroll() {
        this.scrollThread.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String message = this.message;
        // Only messages longer than 7 characters are drawn; null, empty or shorter text shows
        // nothing beyond the TextView's own drawing.
        if (message != null && !"".equals(message) && 7 < message.length()) {
            // The message is a highlighted prefix and a body, separated by "#lanveria#"; both are drawn twice to loop.
            String[] str = message.split("#lanveria#");
            this.firstSegment = str[0];
            // w is the prefix width; the body is placed directly after it.
            int w = (int) this.primaryPaint.measureText(this.firstSegment);
            canvas.drawText(this.firstSegment,this.startX - ((float) this.scrollOffset),this.textBaseline,primaryPaint);
            if (str.length >= 2) {
                // loopWidth = body + prefix + 100 px gap, at least scaled 685; e.g. prefix 120 and
                // body 700 give 920. Without a separator, only the prefix is drawn and loopWidth
                // keeps its last value.
                this.loopWidth = Math.max(((int) this.secondaryPaint.measureText(str[1])) + w + 100, ScreenUtils.scaleX(685));
                canvas.drawText(str[1],(this.startX + ((float) w))-((float) this.scrollOffset),this.textBaseline,secondaryPaint);
                // The second copy sits exactly loopWidth to the left, so when the offset rewinds
                // from loopWidth to 0 it lands where the first copy was and the jump does not
                // show.
                canvas.drawText(this.firstSegment,(this.startX - ((float) this.loopWidth)) - ((float) this.scrollOffset),this.textBaseline,primaryPaint);
                canvas.drawText(str[1],((this.startX + ((float) w)) -  ((float) this.loopWidth)) -  ((float) this.scrollOffset),this.textBaseline,secondaryPaint);
            }
        }
    }
}
