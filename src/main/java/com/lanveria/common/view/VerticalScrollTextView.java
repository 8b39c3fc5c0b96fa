/*
 * Scrolls the broadcast text horizontally across the view, moving left as scrollOffset grows. A
 * background thread started by startScroll repeatedly fetches the current broadcast from
 * MessageCenter, advances the offset and requests a redraw. onDraw paints a highlighted prefix and
 * a body shifted by that offset, plus a trailing copy. The thread loops until
 * HallActivity.destroyed is set, and startScroll can be called only once because it starts the
 * same Thread object.
 */
package com.lanveria.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.entity.hall.HallActivity;
import com.lanveria.message.MessageCenter;
import com.message.socket.manager.SocketManager;

public class VerticalScrollTextView extends TextView {
    /**
     * Prefix width, measured with secondaryPaint; both paints share size 17, so it matches the
     * primaryPaint drawing.
     */
    private int textWidth;
    public int index = 0;
    private final float textBaseline = ScreenUtils.scaleY(22);
    private Paint secondaryPaint;
    private Paint primaryPaint;
    String message = "";
    private String firstSegment = "";
    /**
     * X where the prefix starts before any scrolling, scaled from 720.
     */
    private float startX = ScreenUtils.scaleX(720);
    /**
     * Scroll distance for one pass; onDraw widens it to fit the message, with scaled 550 as the
     * minimum.
     */
    int loopWidth = ScreenUtils.scaleX(550);

    int scrollOffset = ScreenUtils.scaleY(0);
    private Thread scrollThread;

    public class updateThread implements Runnable {
        final VerticalScrollTextView view;
        long time;
        long interval;
        int counter;

        public updateThread(VerticalScrollTextView view) {
            this.view = view;
            this.time = 2000;
            // interval is the delay in ms between scroll steps.
            this.interval = 100;
            this.counter = 0;
        }

        @Override
        public void run() {
            // Each pass marks socket activity when tracking is on, refreshes the text, requests a
            // redraw, then steps or rewinds.
            while (!HallActivity.destroyed) {
                if (SocketManager.activeTracking) {
                    SocketManager.setLastActiveTime(System.currentTimeMillis());
                }
                this.view.message = null;
                this.view.message = MessageCenter.getInstance().getBroadcastText();
                this.view.postInvalidate();

                try {
                    // At the end of a pass the offset drops to 0 at once, with no sleep, and the
                    // next pass redraws from the start.
                    if (this.view.scrollOffset >= this.view.loopWidth) {
                        this.view.scrollOffset = 0;
                    } else {
                        // E.g. loopWidth 550 with a 4-px step needs 138 steps (0 to 552) of 100
                        // ms, about 14 s per pass.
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
     * Every constructor relies on the field initialisers and then calls init.
     */
    public VerticalScrollTextView(Context context) {
        super(context);
        this.init();
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    /**
     * Splits text into pieces sized to width. When the whole text fits, it is returned as one
     * element.
     */
    private String[] wrapText(String text, Paint paint, float width) {
        String[] buffer;
        int len = text.length();
        float measuredWidth = paint.measureText(text);
        if (measuredWidth <= width) {
            buffer = new String[]{text};
        } else {
            // The slot count is ceil(total width / width); e.g. a 250-px text with width 100 gets
            // 3 slots.
            buffer = new String[(int) Math.ceil((float)(measuredWidth / width))];
            int index = 0;
            int start = 0;

            for (int end = 1; start < len; ++end) {
                // A piece ends at the first character that pushes its measured width past width,
                // and that character stays in the piece.
                if (paint.measureText(text, start, end) > width) {
                    buffer[index] = (String) text.subSequence(start, end);
                    start = end;
                    ++index;
                }

                // Whatever remains when end reaches the text length becomes the last piece.
                if (end == len) {
                    buffer[index] = (String) text.subSequence(start, end);
                    break;
                }
            }
        }

        return buffer;
    }

    /**
     * Creates the two text paints at scaled size 17, primaryPaint for the prefix and
     * secondaryPaint for the body, and builds the scroll thread without starting it.
     */
    private void init() {
        this.setFocusable(true);
        this.secondaryPaint = new Paint();
        this.secondaryPaint.setAntiAlias(true);
        this.secondaryPaint.setTextSize((float) ScreenUtils.scaleX(17));
        this.secondaryPaint.setColor(Color.rgb(124, 173, 206));
        this.primaryPaint = new Paint();
        this.primaryPaint.setAntiAlias(true);
        this.primaryPaint.setTextSize((float) ScreenUtils.scaleX(17));
        this.primaryPaint.setColor(Color.rgb(244, 205, 50));
        this.scrollThread = new Thread(new updateThread(this));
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
            this.textWidth = (int) this.secondaryPaint.measureText(this.firstSegment);
            canvas.drawText(this.firstSegment, this.startX - (float) this.scrollOffset, this.textBaseline, this.primaryPaint);
            if (str.length >= 2) {
                // loopWidth = prefix + body + 100 px gap, at least scaled 550; e.g. prefix 100 and
                // body 300 give 500, so 550 is used. Without a separator, only the prefix is
                // drawn.
                this.loopWidth = Math.max(this.textWidth + (int) this.secondaryPaint.measureText(str[1]) + 100, ScreenUtils.scaleX(550));
                canvas.drawText(str[1], this.startX + (float) this.textWidth - (float) this.scrollOffset, this.textBaseline, this.secondaryPaint);
                // The copy sits loopWidth to the left, so when the offset rewinds from loopWidth
                // to 0 it lands exactly where the first copy was.
                canvas.drawText(this.firstSegment, this.startX - (float) this.loopWidth - (float) this.scrollOffset, this.textBaseline, this.primaryPaint);
                canvas.drawText(str[1], this.startX + (float) this.textWidth - (float) this.loopWidth - (float) this.scrollOffset, this.textBaseline, this.secondaryPaint);
            }
        }
    }
}
