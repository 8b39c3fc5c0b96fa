package com.dorraro.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.lanveria.common.GraphicsHelper;
import com.lanveria.common.utils.BitmapCache;
import com.lanveria.common.utils.ScreenUtils;
import com.dorraro.RoomActivity;
import com.dorraro.message.RoomMessageCenter;

/**
 * An interactive prop thrown at a seat: the prop's drawable flies along the path in 800 ms, then
 * bounces on the target seat once per level (at least once), 600 ms each, and fades.
 */
public class InteractiveAnimationView extends BaseAnimation {
	private static final long flyMillis = 800;
	private static final long bounceMillis = 600;

	public boolean isPlaying = false;
	protected final RoomActivity activity;
	private int expressionId;
	private int level;
	private int targetSeat;
	private int fromX, fromY, toX, toY;
	private int drawableId;
	private long startMillis;

	public InteractiveAnimationView(RoomActivity activity) {
		this.activity = activity;
	}

	public void setExpressionId(int expressionId) {
		this.expressionId = expressionId;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setTargetSeat(int targetSeat) {
		this.targetSeat = targetSeat;
	}

	public void setPath(int fromX, int fromY, int toX, int toY) {
		this.fromX = fromX;
		this.fromY = fromY;
		this.toX = toX;
		this.toY = toY;
	}

	/**
	 * Queues the animation of drawable drawableId, starting after delayMillis.
	 */
	public void startAnimation(int drawableId, int delayMillis) {
		this.drawableId = drawableId;
		isPlaying = true;
		startMillis = System.currentTimeMillis() + delayMillis;
		RoomMessageCenter.getInstance().addAnimation(this);
	}

	@Override
	public void drawFrame(Canvas canvas) {
		long elapsed = System.currentTimeMillis() - startMillis;
		if (elapsed < 0) {
			return;
		}
		long total = flyMillis + bounceMillis * Math.max(1, level);
		if (elapsed >= total) {
			finish();
			return;
		}
		Bitmap bitmap = BitmapCache.getInstance().getBitmap(drawableId);
		if (bitmap == null) {
			return;
		}
		int size = ScreenUtils.scaleX(56);
		int x = toX, y = toY;
		Paint paint = GraphicsHelper.getPaint();
		if (elapsed < flyMillis) {
			x = (int) (fromX + (toX - fromX) * elapsed / flyMillis);
			// An arc: up to 60 scaled pixels above the straight line at half way.
			double t = (double) elapsed / flyMillis;
			y = (int) (fromY + (toY - fromY) * t - ScreenUtils.scaleY(60) * 4 * t * (1 - t));
		} else {
			long bounce = (elapsed - flyMillis) % bounceMillis;
			y = toY - (int) (ScreenUtils.scaleY(12) * Math.sin(Math.PI * bounce / bounceMillis));
			paint.setAlpha(TextBubble.fadeAlpha(elapsed, total, 300));
		}
		canvas.drawBitmap(bitmap, null, new Rect(x, y, x + size, y + size), paint);
	}

	@Override
	public void finish() {
		isPlaying = false;
		finished = true;
	}

	@Override
	public void reset() {
		finish();
	}
}
