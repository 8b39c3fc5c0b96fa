/*
 * Wraps text into lines that fit the width less a scaled 20-pixel margin, then draws them as a
 * block centred in the canvas.
 */
package com.lanveria.common.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/** Draws a hint's text into its bubble: wrapped to the bubble's width, the lines centred in it. */
public class NetworkUtils {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public NetworkUtils() {
		paint.setColor(Color.WHITE);
		paint.setTextSize(ScreenUtils.scaleX(16));
	}

	public void drawText(Canvas canvas, int width, String text) {
		List<String> lines = new ArrayList<String>();
		int start = 0;
		while (start < text.length()) {
			// breakText counts the characters that fit; the floor of 1 keeps the loop advancing on
			// a very narrow bubble.
			int count = Math.max(1, paint.breakText(text, start, text.length(), true, width - ScreenUtils.scaleX(20), null));
			lines.add(text.substring(start, start + count));
			start += count;
		}
		float lineHeight = paint.getFontSpacing();
		// Subtracting the negative ascent turns the block's top into the first baseline.
		float y = (canvas.getHeight() - lineHeight * lines.size()) / 2 - paint.ascent();
		for (String line : lines) {
			canvas.drawText(line, (width - paint.measureText(line)) / 2, y, paint);
			y += lineHeight;
		}
	}
}
