/*
 * Draws a turn countdown for one seat: a border around the seat is used up clockwise, segment by
 * segment, as the turn time runs out, and it is coloured from green through yellow to red. The
 * constructor takes the turn length, computes the border and splits the time across its four
 * straight edges and four corners. On each frame, drawFrame either strokes the remaining border
 * through advanceState and draw or, for the special seat in portrait, draws a shrinking bar along
 * the bottom of the screen. Time is tracked by subtracting wall-clock deltas from
 * remainingSeconds, and near the end the local player's own seat starts vibration and shows the
 * banner once.
 */
package com.dorraro.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.GraphicsHelper;
import com.lanveria.common.Logger;
import com.lanveria.common.utils.BitmapCache;
import com.lanveria.common.utils.DeviceInfo;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.common.utils.ScreenUtils;
import com.dorraro.config.ImageIds;
import com.dorraro.config.land.LandDimens;
import com.dorraro.config.land.LevelConfig;
import com.dorraro.config.port.LayoutConfig;
import com.dorraro.message.ChatController;
import com.dorraro.message.MessageCenter;
import com.dorraro.message.RoomPlayer;

/**
 * 座位倒计时边框动画
 */
public class SeatTimerAnimation extends BaseAnimation {

	/**
	 * Set only when both image ids are positive; until then drawFrame retries loadImageIds on
	 * every frame.
	 */
	private boolean hasImages = false;

	private int leftImageId;

	private int rightImageId;

	/**
	 * Makes the vibration and banner start at most once per instance, whether advanceState or
	 * updateProgressColor gets there first.
	 */
	private boolean canVibrate = true;

	/**
	 * 角色所在的索引
	 */
	private int playerIndex;

	// 剩余时间（秒）
	private double remainingSeconds;

	private double totalSeconds;

	/**
	 * 计算边框位置及各段边框对应的时长
	 */
	public void computeBounds() {
		if (LanveriaApp.getInstance().isPortraitNow()) {
			int width = LayoutConfig.seatLayout().seatWidth;
			int height = LayoutConfig.seatLayout().seatHeight;
			left = LayoutConfig.seatLayout().getSeatX(seatSlot)
					- ScreenUtils.scaleX(2);
			top = LayoutConfig.seatLayout().getSeatY(seatSlot)
					- ScreenUtils.scaleY(3);
			right = left + width + ScreenUtils.scaleX(5);
			bottom = top + height + ScreenUtils.scaleY(5);
		} else {
			int width = LevelConfig.getLimitE();
			int height = LevelConfig.getLimitF();
			left = LevelConfig.lookupTableB(seatSlot)
					- ScreenUtils.scaleY(3);
			top = LevelConfig.lookupTableC(seatSlot)
					- ScreenUtils.scaleX(3);
			right = left + width - LevelConfig.getLimitG()
					+ ScreenUtils.scaleY(12);
			bottom = top + height + ScreenUtils.scaleX(5);
		}
		// Each straight edge loses 20 px to the two 10 px insets, and the four 20 px corners add
		// those 80 px back, so the eight segment durations sum to totalSeconds. Example: a 120 x
		// 80 box has a perimeter of 400 and spans of 100 and 60. With 20 s that gives 5 s per
		// horizontal edge, 3 s per vertical edge and 1 s per corner, and 2*5 + 2*3 + 4*1 = 20.
		perimeter = 2 * ((right - left) + (bottom - top));

		horizontalSpan = (float) (right - left) - 20;
		verticalSpan = (float) (bottom - top) - 20;
		horizontalDuration = horizontalSpan / perimeter * totalSeconds;
		verticalDuration = verticalSpan / perimeter * totalSeconds;
		cornerDuration = 20 / perimeter * totalSeconds;

	}

	private void loadImageIds() {

		// Ids are read only when playerIndex is the local player's own seat; for any other index
		// they keep their earlier values, zero by default.
		if (playerIndex == ChatController.getInstance().getSeatId()) {
			RoomPlayer myPlayer = MessageCenter.getInstance().getPlayer(
					playerIndex);
			if (myPlayer != null) {
				// Both ids are read while holding the player's monitor.
				synchronized (myPlayer) {
					leftImageId = myPlayer.getLeftImageId();
					rightImageId = myPlayer.getRightImageId();
				}
			}

		}

		if (leftImageId > 0 && rightImageId > 0) {
			hasImages = true;
		}

	}

	@Override
	public void reset() {
		// Stops any vibration and hides the banner that advanceState or updateProgressColor may
		// have started.
		LanveriaApp.getInstance().vibrator.cancel();
		LanveriaApp.getInstance().bannerVisible = false;
	}

	@Override
	public void finish() {
		// 不响应外部的结束请求
	}

	public SeatTimerAnimation(int playerIndex) {
		// Order 1 sorts this after animations left at the default 0 when they are ordered through
		// compareTo.
		this.order = 1;
		this.playerIndex = playerIndex;
		seatSlot = ChatController.getInstance().getSeatSlot(playerIndex);
		remainingSeconds = (float) (ChatController.getInstance()
				.getTurnSeconds());
		totalSeconds = remainingSeconds;
		// Seeding nowMillis makes the first update subtract the time since construction, not since
		// the epoch.
		nowMillis = System.currentTimeMillis();
		// The rect and matrix are allocated once and reused on every frame.
		arcRect = new RectF();
		drawMatrix = new Matrix();
		counterRight = true;
		// This must run after totalSeconds is set, because the segment durations are fractions of
		// it.
		computeBounds();
		loadImageIds();
	}

	/**
	 * Changes only the index; seatSlot is final, and the bounds and image ids are not recomputed.
	 */
	public void setPlayerIndex(int playerIndex) {
		this.playerIndex = playerIndex;
	}

	public int getPlayerIndex() {
		return playerIndex;
	}

	private double horizontalDuration, verticalDuration, cornerDuration;

	private float topLineX, rightLineY, bottomLineX, leftLineY;

	private float rightTopSweep, rightBottomSweep, leftBottomSweep,
			leftTopSweep;

	private final int startAngle = -90;

	/** 角的长度 */
	private final int cornerSize = 20;

	/** 距边10像素 */
	private final int inset = 10;

	private float right, top, left, bottom;

	private boolean counterRight;

	/**
	 * Swing angle for the card images, kept near ±31 by updateCounterAngle.
	 */
	private float counterAngle;

	/** progressBar的闪烁 */
	private boolean portraitBlinkOn = true;

	/**
	 * Draws only in landscape, with the two card images tilted -10 and +10 degrees plus the swing.
	 * If either bitmap is unavailable it returns before the swing advances.
	 */
	private void drawImages(Canvas canvas) {
		Bitmap leftBitmap = null, rightBitmap = null;
		if (hasImages) {
			leftBitmap = BitmapCache.getInstance().getBitmap(
					ImageIds.getCardResId(leftImageId), LandDimens.landDimen10,
					LandDimens.landDimen11);
			rightBitmap = BitmapCache.getInstance().getBitmap(
					ImageIds.getCardResId(rightImageId), LandDimens.landDimen10,
					LandDimens.landDimen11);
		}
		if (leftBitmap == null || rightBitmap == null) {
			return;
		}

		updateCounterAngle();

		int sloct = ChatController.getInstance().getSeatSlot(playerIndex);
		if (!LanveriaApp.getInstance().isPortraitNow()) {
			// Draw left image
			drawBitmapWithMatrix(
					leftBitmap,
					LevelConfig.lookupTableB(sloct)
							+ LevelConfig.getDepthA() + 3,
					LevelConfig.lookupTableC(sloct)
							+ LevelConfig.getDepthB() - 3, -10);
			canvas.drawBitmap(leftBitmap, drawMatrix, null);
			// Draw right image
			drawBitmapWithMatrix(
					rightBitmap,
					LevelConfig.lookupTableB(sloct)
							+ LevelConfig.getDepthC() - 3,
					LevelConfig.lookupTableC(sloct)
							+ LevelConfig.getDepthD() + 3, 10);

			canvas.drawBitmap(rightBitmap, drawMatrix, null);
		}
	}

	private Matrix drawMatrix;

	/**
	 * Scales to 80%, shifts by half the unscaled bitmap size, rotates by a fifth of counterAngle
	 * plus the fixed tilt, then shifts back and moves onto (x, y).
	 */
	private void drawBitmapWithMatrix(Bitmap bitmap, int x, int y,
			int leftOrRight) {
		drawMatrix.reset();
		// Rotate the bitmap properly and move to the desired location
		drawMatrix.setScale(0.8f, 0.8f);
		drawMatrix.postTranslate(-1 * bitmap.getWidth() / 2, -1
				* bitmap.getHeight() / 2);
		drawMatrix.postRotate(counterAngle / 5 + leftOrRight);
		drawMatrix.postTranslate(bitmap.getWidth() / 2 + x, bitmap.getHeight()
				/ 2 + y);
	}

	/**
	 * 控制小人奖杯摆动效果
	 */
	private void updateCounterAngle() {
		// The step is 2 degrees per millisecond of the frame interval last set by advanceState. A
		// 16 ms frame from 0 reaches 32, which is clamped to 31 and reverses the direction, so at
		// typical frame rates the angle flips sides almost every frame.
		if (counterRight) {
			counterAngle += (nowMillis - lastMillis) * 2;
		} else {
			counterAngle -= (nowMillis - lastMillis) * 2;
		}
		if (counterAngle >= 30) {
			counterAngle = 31;
			counterRight = false;
		} else if (counterAngle <= -30) {
			counterAngle = -31;
			counterRight = true;
		}
	}

	private long lastMillis, nowMillis;

	private float verticalSpan, horizontalSpan;

	private RectF arcRect;

	private float remainingFraction;

	private float perimeter;

	private TimerState advanceState() {
		TimerState state;
		// The delta is measured from the previous update, so time that passed while the room was
		// inactive and nothing was drawn is deducted all at once on the next frame.
		lastMillis = nowMillis;
		nowMillis = System.currentTimeMillis();

		long millisPast = nowMillis - lastMillis;

		remainingSeconds -= millisPast / 1000.0;

		// Every segment starts at its full extent: -90 degree sweeps, and line ends at the 10 px
		// insets. Only the current segment is shortened below, and draw fills in the later
		// segments in full.
		leftBottomSweep = -90;
		rightBottomSweep = -90;
		rightTopSweep = -90;
		leftTopSweep = -90;
		topLineX = left + 10;
		rightLineY = top + 10;
		bottomLineX = right - 10;
		leftLineY = bottom - 10;

		// 影响着边框线条的颜色
		int color = computeColor();

		state = resolveState();

		switch (state) {
		case STATE_TOP_LINE:
			// Elapsed is the time left inside this segment. At the full segment duration the line
			// starts at left + 10, and at zero it collapses to right - 10. Example: 2.5 s left of
			// 5 s on a 100 px span gives topLineX = right - 60.
			topLineX = right - 10 - (float) (state.getElapsed() / horizontalDuration * horizontalSpan);
			break;
		case STATE_RIGHT_TOP_CORNER:
			// The corner sweep shrinks from -90 toward 0 as its time runs out, so the arc is used
			// up toward the edge that follows.
			rightTopSweep = (float) (state.getElapsed() / cornerDuration * -90);
			break;
		case STATE_RIGHT_LINE:
			rightLineY = bottom - 10 - (float) (state.getElapsed() / verticalDuration * verticalSpan);
			break;
		case STATE_RIGHT_BOTTOM_CORNER:
			rightBottomSweep = (float) (state.getElapsed() / cornerDuration * -90);
			break;
		case STATE_BOTTOM_LINE:
			bottomLineX = left + 10 + (float) (state.getElapsed() / horizontalDuration * horizontalSpan);
			break;
		case STATE_LEFT_BOTTOM_CORNER:
			leftBottomSweep = (float) (state.getElapsed() / cornerDuration * -90);
			break;
		case STATE_LEFT_LINE:
			leftLineY = top + 10 + (float) (state.getElapsed() / verticalDuration * verticalSpan);
			// On the local player's own seat, reaching the left edge starts vibration once, but
			// only if the stored flag is true. The pattern waits 100 ms, vibrates 100, waits 100,
			// vibrates 1000, and repeats from index 0 until cancel.
			if (canVibrate
					&& playerIndex == ChatController.getInstance()
							.getSeatId()) {
				if (PrefsCache.getBoolean("zdms", false)) {
					// 要震动
					LanveriaApp.getInstance().vibrator.vibrate(new long[] { 100, 100,
							100, 1000 }, 0);
					if (LanveriaApp.getInstance().isDebugMode()) {
						Logger.d(this, "do vibrator");
					}
				}
				canVibrate = false;
				LanveriaApp.getInstance().bannerVisible = true;
			}
			// The last two segments are always red, whatever computeColor returned.
			color = Color.RED;
			break;
		case STATE_LEFT_TOP_CORNER:
			leftTopSweep = (float) (state.getElapsed() / cornerDuration * -90);
			color = Color.RED;
			break;
		// Covers both time-up and the error state, which is returned when remainingSeconds exceeds
		// totalSeconds.
		default:
			// 时间到或状态错误, 停止震动并结束动画
			LanveriaApp.getInstance().vibrator.cancel();
			LanveriaApp.getInstance().bannerVisible = false;
			finished = true;
			break;
		}
		state.setColor(color);
		return state;
	}

	/**
	 * 根据剩余时间找出边框当前所在的一段，并把该段内剩余的时长记到状态上
	 */
	private TimerState resolveState() {
		// Walks the segments in drawing order, lowering the threshold by each segment's duration.
		// The first threshold below remainingSeconds picks the segment, and the excess becomes its
		// elapsed value. In the 20 s example, 13.5 s left passes thresholds 15 and 14 and stops at
		// the right edge (threshold 11) with 2.5 s elapsed.
		double threshold = totalSeconds;
		if (remainingSeconds > threshold) {
			return TimerState.STATE_ERROR;
		}
		threshold -= horizontalDuration;
		if (remainingSeconds > threshold) {
			TimerState.STATE_TOP_LINE.setElapsed(remainingSeconds - threshold);
			return TimerState.STATE_TOP_LINE;
		}
		threshold -= cornerDuration;
		if (remainingSeconds > threshold) {
			TimerState.STATE_RIGHT_TOP_CORNER.setElapsed(remainingSeconds - threshold);
			return TimerState.STATE_RIGHT_TOP_CORNER;
		}
		threshold -= verticalDuration;
		if (remainingSeconds > threshold) {
			TimerState.STATE_RIGHT_LINE.setElapsed(remainingSeconds - threshold);
			return TimerState.STATE_RIGHT_LINE;
		}
		threshold -= cornerDuration;
		if (remainingSeconds > threshold) {
			TimerState.STATE_RIGHT_BOTTOM_CORNER.setElapsed(remainingSeconds - threshold);
			return TimerState.STATE_RIGHT_BOTTOM_CORNER;
		}
		threshold -= horizontalDuration;
		if (remainingSeconds > threshold) {
			TimerState.STATE_BOTTOM_LINE.setElapsed(remainingSeconds - threshold);
			return TimerState.STATE_BOTTOM_LINE;
		}
		threshold -= cornerDuration;
		if (remainingSeconds > threshold) {
			TimerState.STATE_LEFT_BOTTOM_CORNER.setElapsed(remainingSeconds - threshold);
			return TimerState.STATE_LEFT_BOTTOM_CORNER;
		}
		threshold -= verticalDuration;
		if (remainingSeconds > threshold) {
			TimerState.STATE_LEFT_LINE.setElapsed(remainingSeconds - threshold);
			return TimerState.STATE_LEFT_LINE;
		}
		threshold -= cornerDuration;
		if (remainingSeconds > threshold) {
			TimerState.STATE_LEFT_TOP_CORNER.setElapsed(remainingSeconds - threshold);
			return TimerState.STATE_LEFT_TOP_CORNER;
		}
		// Reached once remainingSeconds is at or below zero. The strict comparisons put a value
		// exactly on a boundary into the later segment.
		return TimerState.STATE_TIME_UP;
	}

	private int computeColor() {
		// The colour goes from green (0,255,0) at full time to yellow at 0.75. Green then drops 85
		// per quarter to pure red at zero; for example, 0.6 gives green 0.1*4*85 + 170 = 204.
		// Fractions outside 0..1 fall back to red.
		int color = 0;
		// 计算剩余时间百分比
		double leftRightFraction = remainingSeconds / (double) this.totalSeconds;
		// Stored as a side effect for drawProgressBar, which reads it after calling
		// updateProgressColor.
		this.remainingFraction = (float) leftRightFraction;

		// 由绿渐变到黄再到红
		if (leftRightFraction >= 0.75 && leftRightFraction <= 1) {
			color = Color.rgb((int) ((1 - leftRightFraction) * 4 * 255), 255, 0);
		} else if (leftRightFraction >= 0.5 && leftRightFraction < 0.75) {
			color = Color.rgb(255, (int) ((leftRightFraction - 0.5) * 4 * 85) + 170, 0);
		} else if (leftRightFraction >= 0.25 && leftRightFraction < 0.5) {
			color = Color.rgb(255, (int) ((leftRightFraction - 0.25) * 4 * 85) + 85, 0);
		} else if (leftRightFraction >= 0 && leftRightFraction < 0.25) {
			color = Color.rgb(255, (int) (leftRightFraction * 4 * 85), 0);
		} else {
			color = Color.RED;
		}
		return color;
	}

	private int updateProgressColor() {
		int color;
		// This is the same time update as in advanceState. When drawProgressBar then calls
		// advanceState, that delta covers only the gap between the two calls, so time is not
		// deducted twice.
		lastMillis = nowMillis;
		nowMillis = System.currentTimeMillis();
		long millisPast = nowMillis - lastMillis;
		remainingSeconds -= millisPast / 1000.0;

		color = computeColor();

		// In portrait, vibration starts once less than a quarter of the turn is left, or when
		// advanceState reaches the left edge, whichever comes first.
		if (remainingFraction < 0.25) {
			// 获取震动的开关状态
			boolean vibrator_state = PrefsCache.getBoolean("zdms", false);
			if ((playerIndex == ChatController.getInstance()
					.getSeatId())
					&& canVibrate && vibrator_state) {
				LanveriaApp.getInstance().vibrator.vibrate(new long[] { 100, 100, 100,
						1000 }, 0);
				if (LanveriaApp.getInstance().isDebugMode()) {
					Logger.d(this, "do vibrator");
				}
				canVibrate = false;
				LanveriaApp.getInstance().bannerVisible = true;
			}
		}
		return color;
	}

	/**
	 * 判断是否为特殊座位
	 */
	public boolean isSpecialSeat() {
		// True only for seat slot 5 in a room that ChatController reports as special.
		return seatSlot == 5 && ChatController.getInstance().isSpecialRoom();
	}

	private final int seatSlot;

	@Override
	public void drawFrame(Canvas canvas) {

		// If MessageCenter no longer has the player, the animation ends and its vibration and
		// banner are undone.
		if (MessageCenter.getInstance().getPlayer(playerIndex) == null) {
			LanveriaApp.getInstance().vibrator.cancel();
			LanveriaApp.getInstance().bannerVisible = false;
			finished = true;
		} else {

			// While the room is inactive nothing is drawn and no time is deducted until it becomes
			// active again.
			if (ChatController.getInstance().isRoomActive()) {
				if (isPortraitShown()) {
					drawProgressBar(canvas);
				} else {
					draw(canvas);
				}
			}
		}

		// Retried on every frame until both image ids are positive.
		if (!hasImages) {
			loadImageIds();
		}
	}

	private void draw(Canvas canvas) {
		TimerState state = advanceState();
		Paint timePaint = GraphicsHelper.getPaint();
		timePaint.setStyle(Paint.Style.STROKE);
		timePaint.setStrokeWidth(LandDimens.landDimen19);
		timePaint.setAntiAlias(true);
		timePaint.setColor(state.getColor());

		// 用作画圆角
		Path arcPath = GraphicsHelper.getPath();

		// The cases fall through: the current segment is drawn in part and every later one in
		// full. The corner arcs collect in arcPath, which is stroked once in the last case.
		// Time-up and error reach default and draw nothing.
		switch (state) {
		case STATE_TOP_LINE:
			canvas.drawLine(topLineX, top, right - 10, top, timePaint);

		case STATE_RIGHT_TOP_CORNER:
			// 重复利用对象
			arcRect.setEmpty();
			arcRect.set(right - cornerSize, top, right, top + cornerSize);
			arcPath.addArc(arcRect, 0, rightTopSweep);

		case STATE_RIGHT_LINE:

			canvas.drawLine(right, rightLineY, right, bottom - 10, timePaint);

		case STATE_RIGHT_BOTTOM_CORNER:

			arcRect.setEmpty();
			arcRect.set(right - cornerSize, bottom - cornerSize, right, bottom);
			arcPath.addArc(arcRect, 90, rightBottomSweep);

		case STATE_BOTTOM_LINE:
			canvas.drawLine(bottomLineX, bottom, left + 10, bottom, timePaint);

		case STATE_LEFT_BOTTOM_CORNER:
			// 重复利用对象
			arcRect.setEmpty();
			arcRect.set(left, bottom - cornerSize, left + cornerSize, bottom);
			arcPath.addArc(arcRect, 180, leftBottomSweep);

		case STATE_LEFT_LINE:
			canvas.drawLine(left, leftLineY, left, top + 10, timePaint);

		case STATE_LEFT_TOP_CORNER:
			// 重复利用对象
			arcRect.setEmpty();
			arcRect.set(left, top, left + cornerSize, top + cornerSize);
			arcPath.addArc(arcRect, -90, leftTopSweep);
			canvas.drawPath(arcPath, timePaint);
			// Card images appear only while the left edge is counting down.
			if (state.equals(TimerState.STATE_LEFT_LINE)) {
				drawImages(canvas);
			}
			break;
		default:
		}
	}

	private void drawProgressBar(Canvas canvas) {
		int color = updateProgressColor();
		float strokeWidth = LayoutConfig.getStrokeDimens().strokeWidth;
		Paint timePaint = GraphicsHelper.getPaint();

		timePaint.setStyle(Paint.Style.STROKE);
		timePaint.setStrokeWidth(strokeWidth);
		timePaint.setAntiAlias(true);
		timePaint.setColor(color);

		// The bar covers the remaining fraction of the short screen side; for example, 0.5 on a
		// 720 px side gives 360 px. It is raised from the long-side edge by half the stroke width
		// so the whole stroke stays on screen.
		int maxLength = (int) (remainingFraction * DeviceInfo.getScreenShort());
		// 画底部
		float bottom = DeviceInfo.getScreenLong() - strokeWidth / 2;
		canvas.drawLine(0, bottom, maxLength, bottom, timePaint);
		// advanceState is called here to find the segment and to finish the animation at time-up;
		// its border positions are not used in portrait.
		if (advanceState().equals(TimerState.STATE_LEFT_LINE)) {
			// 闪烁
			if (portraitBlinkOn) {
				canvas.drawBitmap(
						BitmapCache.getInstance().getBitmap(
								R.drawable.portrait_wait,
								ScreenUtils.scaleX(410),
								ScreenUtils.scaleY(77)),
						ScreenUtils.scaleX(73),
						LayoutConfig.getPositions().getBottomY()
								- ScreenUtils.scaleX(8),
						GraphicsHelper.getBlinkPaintOn());
				portraitBlinkOn = false;
			} else {
				canvas.drawBitmap(
						BitmapCache.getInstance().getBitmap(
								R.drawable.portrait_wait,
								ScreenUtils.scaleX(410),
								ScreenUtils.scaleY(77)),
						ScreenUtils.scaleX(73),
						LayoutConfig.getPositions().getBottomY()
								- ScreenUtils.scaleX(8),
						GraphicsHelper.getBlinkPaintOff());
				portraitBlinkOn = true;
			}

		}

	}

	/**
	 * Selects the bottom progress bar instead of the border in drawFrame.
	 */
	public boolean isPortraitShown() {
		return isSpecialSeat() && LanveriaApp.getInstance().isPortraitNow();
	}

}
