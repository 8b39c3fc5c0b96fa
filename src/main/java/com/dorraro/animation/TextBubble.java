package com.dorraro.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.lanveria.common.GraphicsHelper;
import com.lanveria.common.utils.BitmapCache;
import com.lanveria.common.utils.ScreenUtils;

/**
 * Draws a one-line text on a background drawable stretched to fit it, as the chat and dealer
 * bubbles do.
 */
class TextBubble {
	static final int maxChars = 24;

	/**
	 * Draws the bubble with its top-left corner at (x, y) and returns its width. Text longer than
	 * maxChars is cut and ends with "..".
	 */
	static int draw(Canvas canvas, int backgroundRes, String msg, int x, int y, int alpha) {
		if (msg == null) {
			msg = "";
		}
		if (msg.length() > maxChars) {
			msg = msg.substring(0, maxChars) + "..";
		}
		Paint paint = GraphicsHelper.getPaint();
		paint.setAntiAlias(true);
		paint.setTextSize(ScreenUtils.scaleX(18));
		paint.setColor(Color.WHITE);
		paint.setAlpha(alpha);
		int padding = ScreenUtils.scaleX(12);
		int width = (int) paint.measureText(msg) + padding * 2;
		int height = (int) paint.getTextSize() + padding * 2;
		Bitmap background = BitmapCache.getInstance().getBitmap(backgroundRes);
		if (background != null) {
			Paint bgPaint = GraphicsHelper.getPaint();
			bgPaint.setAlpha(alpha);
			canvas.drawBitmap(background, null, new Rect(x, y, x + width, y + height), bgPaint);
			paint = GraphicsHelper.getPaint();
			paint.setAntiAlias(true);
			paint.setTextSize(ScreenUtils.scaleX(18));
			paint.setColor(Color.WHITE);
			paint.setAlpha(alpha);
		}
		canvas.drawText(msg, x + padding, y + padding + paint.getTextSize() * 0.85f, paint);
		return width;
	}

	/** Alpha fading from 255 to 0 over the last fadeMillis of a run of durationMillis. */
	static int fadeAlpha(long elapsed, long durationMillis, long fadeMillis) {
		long left = durationMillis - elapsed;
		if (left >= fadeMillis) {
			return 255;
		}
		return left <= 0 ? 0 : (int) (255 * left / fadeMillis);
	}
}
