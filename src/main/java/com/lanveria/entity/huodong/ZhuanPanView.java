/*
 * Draws a rotating wheel bitmap under a fixed pointer and animates it from a background loop. init
 * loads the pointer and the event's wheel picture, and refresh swaps in the bitmap and shows the
 * spin button. While spinning, each tick adds speed to angle until a won slot is published; the
 * wheel then fixes a target angle and eases onto it. angle, spinning and target are shared between
 * the loop thread and the drawing thread.
 */
package com.lanveria.entity.huodong;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.message.MessageCenter;

/**
 * The lottery wheel. run() is its animation loop (LotteryPopup starts it on a thread; running
 * false ends it). While spinning it turns until MessageCenter.lotteryResult holds the won slot,
 * then slows down onto that slot and shows the reward message.
 */
public class ZhuanPanView extends View implements Runnable {
	private static final int SLOTS = 8;
	public volatile boolean running;
	ManyGameHuoDongActivity activity;
	private String gameId;
	private ProgressBar loadingView;
	private ImageView spinButton;
	private Bitmap wheel;
	private Bitmap pointer;
	private volatile boolean spinning;
	float angle;
	private float speed;
	/**
	 * -1 means no stopping angle has been chosen yet. step sets it once per spin, and startSpin
	 * clears it.
	 */
	private float target = -1;

	public ZhuanPanView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(ManyGameHuoDongActivity activity, String gameId, ProgressBar loading, ImageView button,
			ImageView background) {
		this.activity = activity;
		this.gameId = gameId;
		this.loadingView = loading;
		this.spinButton = button;
		pointer = BitmapFactory.decodeResource(getResources(), R.drawable.choujiang_zhen);
		background.setImageResource(R.drawable.choujiang_bg1);
		loadingView.setVisibility(View.VISIBLE);
		String url = activity.huodongManager.getRewardIcon();
		// With no icon URL the default wheel is shown at once; otherwise the picture is downloaded
		// before refresh runs.
		if (url == null || url.length() == 0) {
			refresh();
		} else {
			activity.huodongManager.loadIcon(new PromoNetListener(this), url);
		}
	}

	/** The wheel picture of the event is loaded (or missing: the default wheel is drawn). */
	void refresh() {
		Object bitmap = activity.huodongManager.getIconCache().get(activity.huodongManager.getRewardIcon());
		// A missing cache entry falls back to the built-in wheel picture.
		wheel = bitmap instanceof Bitmap ? (Bitmap) bitmap
				: BitmapFactory.decodeResource(getResources(), R.drawable.choujiang_bg1);
		loadingView.setVisibility(View.GONE);
		spinButton.setVisibility(View.VISIBLE);
		postInvalidate();
	}

	public void startSpin() {
		target = -1;
		speed = 20f;
		spinning = true;
	}

	public void stopSpin() {
		spinning = false;
	}

	public void resetSpin() {
		angle = 0;
	}

	@Override
	public void run() {
		running = true;
		while (running) {
			if (spinning) {
				step();
			}
			postInvalidate();
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				running = false;
			}
		}
	}

	private void step() {
		Object result = MessageCenter.getInstance().lotteryResult;
		if (target < 0 && result instanceof Integer) {
			// Two more turns, then the middle of the won slot under the pointer (at the top).
			float slot = 360f / SLOTS;
			// Example with 8 slots of 45 degrees: prize 2 gives stop 360 - 90 - 22.5 = 247.5. From
			// angle 100 the target is 100 - 100 + 720 + 247.5 = 967.5.
			float stop = 360f - ((Integer) result % SLOTS) * slot - slot / 2;
			target = angle - angle % 360 + 720 + stop;
		}
		if (target >= 0) {
			// Speed is a twelfth of the remaining distance, held between 1 and 20. The wheel keeps
			// full speed until 240 degrees remain, then eases off. At the target, angle is reduced
			// mod 360, for example 967.5 becomes 247.5.
			speed = Math.max(1f, Math.min(20f, (target - angle) / 12f));
			if (angle + speed >= target) {
				angle = target % 360;
				spinning = false;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						LanveriaApp.getInstance().showToast(activity.huodongManager.getRewardMessage());
					}
				});
				return;
			}
		}
		angle += speed;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		if (wheel != null) {
			float size = Math.min(getWidth(), getHeight());
			canvas.save();
			canvas.rotate(angle, cx, cy);
			canvas.drawBitmap(Bitmap.createScaledBitmap(wheel, (int) size, (int) size, true), cx - size / 2,
					cy - size / 2, null);
			canvas.restore();
		}
		if (pointer != null) {
			canvas.drawBitmap(pointer, cx - pointer.getWidth() / 2f, cy - pointer.getHeight() / 2f, null);
		}
	}
}
