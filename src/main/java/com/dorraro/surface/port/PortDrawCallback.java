/*
 * Renders one frame of the portrait room surface. It stores the canvas on the owning PortSurface
 * and turns on anti-aliasing and bitmap filtering for every paint. Once the surface is ready and
 * drawing is enabled, it draws the layers back to front in a fixed order. Each layer is timed so
 * that its cost can be shown in debug mode.
 */
package com.dorraro.surface.port;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.SystemClock;

import com.lanveria.common.LanveriaApp;
import com.lanveria.common.DrawCallback;
import com.lanveria.common.GraphicsHelper;

public class PortDrawCallback
		implements DrawCallback {

	final PortSurface owner;
	private PaintFlagsDrawFilter drawFilter;

	public PortDrawCallback(PortSurface surface) {
		owner = surface;
		// Clears no flags and sets bits 3, which is Paint.ANTI_ALIAS_FLAG (1) plus
		// FILTER_BITMAP_FLAG (2).
		drawFilter = new PaintFlagsDrawFilter(0, 3);
	}

	@Override
	public void onDraw(Canvas canvas, int fps, int frameCount, long drawTime) {
		long backgroundCost;
		long tableCost;
		long tipCost;
		long seatCost;
		long roomCost;
		owner.canvas = canvas;
		canvas.setDrawFilter(drawFilter);
		if(owner.ready){
			if(owner.isDrawEnabled()){

				// When this holds, the canvas is pointed at a newly allocated bitmap, so the
				// layers below draw into that bitmap instead of the surface.
				if(LanveriaApp.getLoginMethod().usesCacheBitmap() && PortSurface.isDebugEnabled()){
					owner.createCacheBitmap(canvas);
				}

				// time each layer for the debug overlay
				backgroundCost = SystemClock.uptimeMillis();
				// Order matters: each later layer paints over the earlier ones, so the background
				// goes first and the room overlay last.
				owner.backgroundLayer.draw(canvas);
				backgroundCost = SystemClock.uptimeMillis() - backgroundCost;
				tableCost = SystemClock.uptimeMillis();
				owner.tableLayer.draw(canvas);
				tableCost = SystemClock.uptimeMillis() - tableCost;
				tipCost = SystemClock.uptimeMillis();
				owner.tipLayer.draw(canvas);
				tipCost = SystemClock.uptimeMillis() - tipCost;
				seatCost = SystemClock.uptimeMillis();
				owner.seatRenderer.drawSeats(canvas);
				seatCost = SystemClock.uptimeMillis() - seatCost;
				roomCost = SystemClock.uptimeMillis();
				owner.roomLayer.draw(canvas);
				roomCost = SystemClock.uptimeMillis() - roomCost;
				Paint paint = GraphicsHelper.getPaint();
				paint.setColor(0xffff0000);
				paint.setTextSize(20F);
				// For example, frameCount 7, drawTime 16 and costs 3, 5, 0, 4, 2 print as "07/16
				// 003/005/000/004/002".
				if(LanveriaApp.getInstance().isDebugMode()){
					canvas.drawText(String.format(
							"%02d/%02d  %03d/%03d/%03d/%03d/%03d", new Object[] {
									Integer.valueOf(frameCount), Long.valueOf(drawTime),
									Long.valueOf(backgroundCost), Long.valueOf(tableCost),
									Long.valueOf(tipCost), Long.valueOf(seatCost), Long.valueOf(roomCost)}), 5F, 40F, paint);
				}
			} else{
				canvas.drawColor(0x00000000);
			}
		}
	}

	@Override
	public void onSizeChanged(int width, int height) {

	}

}
