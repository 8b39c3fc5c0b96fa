/*
 * Renderer for the landscape room surface, called once per frame with frame statistics. It draws
 * nothing until the surface has been initialised and is enabled. It then draws the panels in a
 * fixed back-to-front order: hints, seats, chips, players, then the animation overlay on top. Each
 * panel is timed in milliseconds, and in debug mode the timings are printed in red at the top
 * left.
 */
package com.dorraro.surface.land;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.SystemClock;

import com.lanveria.common.LanveriaApp;
import com.lanveria.common.CanvasRenderer;
import com.lanveria.common.GraphicsHelper;

public class LandRenderer
        implements CanvasRenderer {


    final LandRoomSurface surface;
    private PaintFlagsDrawFilter drawFilter;

    public LandRenderer(LandRoomSurface landroomsurface) {
        super();
        surface = landroomsurface;
        // The filter clears no flags and sets flags 3, which is ANTI_ALIAS_FLAG plus
        // FILTER_BITMAP_FLAG, on every paint used with this canvas.
        drawFilter = new PaintFlagsDrawFilter(0, 3);
    }

    @Override
    public void onDraw(Canvas canvas, int frames, int rate, long count) {
        canvas.setDrawFilter(drawFilter);
        // ready is false before init and after pause, when the panel fields may be null.
        if (!surface.ready) {
            return;
        }

        if (!surface.isDrawEnabled()) {
            // A fully transparent fill, followed by a return that skips every panel.
            canvas.drawColor(0x00000000);
            return;
        }
        // prepareBitmap redirects the canvas into an offscreen bitmap, so later panels draw into
        // that bitmap instead of the surface.
        if (LanveriaApp.getLoginMethod().isValid() && LandRoomSurface.isDebugEnabled()) {
            surface.prepareBitmap(canvas);
        }

        long start = SystemClock.uptimeMillis();
        surface.hintPanel.drawOverlay(canvas);
        long hint = SystemClock.uptimeMillis() - start;

        start = SystemClock.uptimeMillis();
        surface.infoPanel.drawSeats(canvas);
        long seats = SystemClock.uptimeMillis() - start;


        start = SystemClock.uptimeMillis();
        surface.chipPanel.draw(canvas);
        long chips = SystemClock.uptimeMillis() - start;

        start = SystemClock.uptimeMillis();
        surface.playerPanel.draw(canvas);
        long players = SystemClock.uptimeMillis() - start;

        start = SystemClock.uptimeMillis();
        surface.roomOverlay.draw(canvas);
        long overlay = SystemClock.uptimeMillis() - start;       //动画

        Paint paint = GraphicsHelper.getPaint();
        paint.setColor(Color.RED);
        paint.setTextSize(20f);
        // Shows the rate and count, then the hint, seat, chip, player and overlay times, in that
        // order.
        if (LanveriaApp.getInstance().isDebugMode()) {
            canvas.drawText(String.format("%02d/%02d  %03d/%03d/%03d/%03d/%03d", rate, count,
                    hint, seats, chips, players, overlay), 1f, 20f, paint);
        }

    }

    @Override
    public void onSizeChanged(int i, int j) {
    }
}
