package com.dorraro.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.lanveria.common.utils.BitmapCache;
import com.lanveria.common.utils.ScreenUtils;
import com.dorraro.RoomActivity;
import com.dorraro.config.ExpressionConfig;
import com.dorraro.manager.ExpressionManager;
import com.dorraro.message.RoomMessageCenter;

/**
 * The table's one animated expression: it flies from the move path's start to the target seat,
 * then plays the frames of its drawable (a strip of ExpressionConfig.getFrameCount frames) for two
 * seconds. One instance per process; its ExpressionManager sends and receives expressions.
 */
public class ExpressionGIFView extends BaseAnimation {
	private static final long moveMillis = 500;
	private static final long playMillis = 2000;
	private static final long frameMillis = 150;
	private static ExpressionGIFView instance;

	public boolean isPlaying = false;
	private final ExpressionManager manager;
	private RoomActivity activity;
	private AnimationState state = AnimationState.WAIT_FINISH;
	private int expressionId;
	private int payFlag;
	private int fromX, fromY, toX, toY;
	private int targetSeat;
	private int drawableId;
	private long startMillis;

	private ExpressionGIFView(RoomActivity activity) {
		manager = new ExpressionManager(this, activity);
	}

	public static synchronized ExpressionGIFView getInstance(RoomActivity activity) {
		if (instance == null) {
			instance = new ExpressionGIFView(activity);
		} else {
			if (instance.activity != activity) {
				// a new table: an expression still flying at the last one was dropped with its animations
				instance.end();
			}
			instance.manager.setRoomActivity(activity);
		}
		instance.activity = activity;
		return instance;
	}

	public ExpressionManager getManager() {
		return manager;
	}

	public void setExpressionId(int expressionId) {
		this.expressionId = expressionId;
	}

	public void setState(AnimationState state) {
		this.state = state;
	}

	public void setMovePath(int fromX, int fromY, int toX, int toY, int targetSeat) {
		this.fromX = fromX;
		this.fromY = fromY;
		this.toX = toX;
		this.toY = toY;
		this.targetSeat = targetSeat;
	}

	public void setPayFlag(int payFlag) {
		this.payFlag = payFlag;
	}

	/**
	 * The local player picked an expression: it is sent to the table, which plays it for everyone
	 * through playExpression.
	 */
	public void play(int expressionId, int type) {
		manager.sendExpression(expressionId, type);
	}

	/**
	 * Starts the flight and queues this animation; drawableId is the expression's frame strip.
	 */
	public void play(int drawableId) {
		this.drawableId = drawableId;
		state = AnimationState.MOVING;
		finished = false;
		startMillis = System.currentTimeMillis();
		RoomMessageCenter.getInstance().addAnimation(this);
	}

	@Override
	public void drawFrame(Canvas canvas) {
		long elapsed = System.currentTimeMillis() - startMillis;
		int size = ScreenUtils.scaleX(60);
		Bitmap strip = BitmapCache.getInstance().getBitmap(drawableId);
		int frames = Math.max(1, ExpressionConfig.getFrameCount(expressionId));
		int x = toX, y = toY;
		int frame = 0;
		if (state == AnimationState.MOVING) {
			if (elapsed < moveMillis) {
				x = (int) (fromX + (toX - fromX) * elapsed / moveMillis);
				y = (int) (fromY + (toY - fromY) * elapsed / moveMillis);
			} else {
				state = AnimationState.PLAYING;
			}
		}
		if (state == AnimationState.PLAYING) {
			long played = elapsed - moveMillis;
			if (played >= playMillis) {
				end();
				return;
			}
			frame = (int) (played / frameMillis % frames);
		} else if (state == AnimationState.WAIT_FINISH) {
			end();
			return;
		}
		if (strip != null) {
			int frameWidth = strip.getWidth() / frames;
			canvas.drawBitmap(strip, new Rect(frame * frameWidth, 0, (frame + 1) * frameWidth, strip.getHeight()),
					new Rect(x, y, x + size, y + size), null);
		}
	}

	private void end() {
		state = AnimationState.WAIT_FINISH;
		isPlaying = false;
		ExpressionManager.expressionIdle = true;
		finished = true;
	}

	@Override
	public void reset() {
		end();
	}
}
