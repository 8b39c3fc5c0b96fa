package com.dorraro.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.lanveria.common.GraphicsHelper;

/**
 * A ready-made bitmap (a hint bubble or flag) shown at (x, y) with the given alpha, bobbing up and
 * down by up to amplitude pixels, for five seconds.
 */
public class ImageAnimation extends BaseAnimation {
	private static final long duration = 5000;
	private static final long period = 1200;
	private final int x, y;
	private final Bitmap bitmap;
	private final int alpha;
	private final int amplitude;
	private final long startMillis;

	public ImageAnimation(int x, int y, Bitmap bitmap, int alpha, int amplitude) {
		this.x = x;
		this.y = y;
		this.bitmap = bitmap;
		this.alpha = alpha;
		this.amplitude = amplitude;
		this.startMillis = System.currentTimeMillis();
	}

	@Override
	public void drawFrame(Canvas canvas) {
		long elapsed = System.currentTimeMillis() - startMillis;
		if (elapsed >= duration || bitmap == null || bitmap.isRecycled()) {
			finished = true;
			return;
		}
		float offset = (float) (amplitude * Math.sin(2 * Math.PI * (elapsed % period) / period)) / 2;
		Paint paint = GraphicsHelper.getPaint();
		paint.setAlpha(alpha);
		canvas.drawBitmap(bitmap, x, y + offset, paint);
	}

	@Override
	public void reset() {
	}
}
