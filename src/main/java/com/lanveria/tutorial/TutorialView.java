/*
 * Draws the tutorial pages and advances them on taps, keeping its state in the shared
 * TutorialProgress singleton. The constructor reloads the texts, resets the page, registers this
 * view as the refresher and queues the first pointer step. onDraw ends steps by wall clock so
 * their listeners can queue more. Reaching the last page starts RewardTask once; its response goes
 * to TutorialViewCallback, and a tap after requestDone enters a room.
 */
package com.lanveria.tutorial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;
import com.lanveria.tutorial.animation.AnimationStep;
import com.lanveria.tutorial.entity.TutorialProgress;

import java.util.Arrays;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * The tutorial over the teaching table: the teacher's lines one page at a time (a tap goes on),
 * a pointing finger and a progress bar. The last page asks the server for the tutorial reward
 * ("Gifts.playTask") and shows what was won; a tap then starts a real game.
 */
public class TutorialView extends View implements Runnable {
	/**
	 * Pages run from 0 to 8, so tutorial_steps needs at least nine entries; the constructor reads
	 * index 8.
	 */
	private static final int LAST_PAGE = 8;
	final TutorialActivity activity;
	String rewardText;
	int resultCode;
	String newChips;
	long startChips;
	/**
	 * Not set in this class; until it is true, taps on the last page do nothing.
	 */
	boolean requestDone;
	private boolean requestSent;
	private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public TutorialView(Context context, AttributeSet attrs) {
		super(context, attrs);
		activity = (TutorialActivity) context;
		TutorialProgress progress = TutorialProgress.getInstance();
		// The singleton outlives the view, so the texts are cleared first; otherwise a second
		// tutorial would append after the old ones.
		progress.getTexts().clear();
		progress.getTexts().addAll(Arrays.asList(getResources().getStringArray(R.array.tutorial_steps)));
		rewardText = progress.getTexts().get(LAST_PAGE);
		progress.progress_new = 0;
		progress.percent = 32;
		progress.setRefresher(this);
		startChips = MessageCenter.getInstance().getMmoney();
		progress.addStep(new AnimationStep(600, 1, new StepFinishListener(this)));
	}

	/** Redraw asked by TutorialProgress.refresh, from any thread. */
	@Override
	public void run() {
		postInvalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// DOWN and MOVE are consumed so that the UP arrives; acting only on UP makes one tap
		// advance one page.
		if (event.getAction() != MotionEvent.ACTION_UP) {
			return true;
		}
		TutorialProgress progress = TutorialProgress.getInstance();
		if (progress.progress_new < LAST_PAGE) {
			progress.progress_new++;
			// Pages 0-2 give 32, 3-5 give 66 and 6-8 give 100, e.g. page 4 gives 66.
			progress.percent = progress.progress_new < 3 ? 32 : progress.progress_new < 6 ? 66 : 100;
			progress.addStep(new AnimationStep(600, 1, new StepFinishListener(this)));
			if (progress.progress_new == LAST_PAGE && !requestSent) {
				requestSent = true;
				SyncTaskLauncher.start(activity, "", false, new RewardTask());
			}
		} else if (requestDone) {
			activity.enterRoom();
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		TutorialProgress progress = TutorialProgress.getInstance();
		float w = getWidth(), h = getHeight();
		// progress bar along the top
		paint.setAlpha(255);
		paint.setColor(Color.DKGRAY);
		canvas.drawRect(w * 0.1f, h * 0.04f, w * 0.9f, h * 0.06f, paint);
		paint.setColor(Color.rgb(255, 193, 7));
		// The bar fills (page + 1) / 9 of its 0.8w width, e.g. page 2 reaches a third and page 8
		// the whole bar.
		canvas.drawRect(w * 0.1f, h * 0.04f, w * 0.1f + w * 0.8f * (progress.progress_new + 1) / (LAST_PAGE + 1), h * 0.06f, paint);
		// the teacher's line
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(h * 0.045f);
		textPaint.setTextAlign(Paint.Align.CENTER);
		String text = progress.progress_new < progress.getTexts().size() ? progress.getTexts().get(progress.progress_new) : "";
		canvas.drawText(text, w / 2, h * 0.85f, textPaint);
		// the pointing finger
		AnimationStep step = progress.currentStep();
		if (step != null) {
			long elapsed = System.currentTimeMillis() - step.startTime;
			if (elapsed >= step.duration) {
				// Pops the step and calls its listener, which may queue the next one.
				progress.finishStep();
			} else {
				// f runs from 0 to 1; at 300 of 600 ms a type 1 pointer sits at 0.65h, and a type
				// 2 one is drawn at alpha 127.
				float f = (float) elapsed / step.duration;
				paint.setColor(Color.WHITE);
				paint.setAlpha(step.type == 2 ? (int) (255 * (1 - f)) : 255);
				float y = step.type == 1 ? h * (0.7f - 0.1f * f) : h * 0.6f;
				canvas.drawCircle(w / 2, y, h * 0.03f, paint);
			}
			// Redraws repeat every 30 ms while any step is queued; with none left they stop until
			// addStep calls run again.
			postInvalidateDelayed(30);
		}
	}

	/** Asks for the tutorial reward; the new balance comes back as "money". */
	private class RewardTask extends BackgroundTask {
		private final PhpResponse response = new PhpResponse();
		private final PhpRequest request = new PhpRequest();

		@Override
		public void doInBackground() {
			request.setMode(0);
			request.send(response, PHPCMDConstants.Tutorial_getReward, new TreeMap<String, Object>(),
					PHPCMDConstants.Tutorial_getReward_TIMEOUT);
			if (response.code == 0) {
				JSONObject ret = JsonHelper.getObject(response.data, "ret");
				if (ret == null) {
					// setError turns the code to -2, so dispatch calls remove2.
					response.setError("null ret");
				} else {
					// A result other than 1 is kept in resultCode as -3 while response.code stays
					// 0, so dispatch still calls reset.
					resultCode = JsonHelper.getInt(ret, "result", 0) == 1 ? 0 : -3;
					newChips = JsonHelper.getString(ret, "money", "");
				}
			}
		}

		@Override
		public void onPostExecute() {
			response.dispatch(new TutorialViewCallback(TutorialView.this));
		}

		@Override
		public void onCancelled() {
			request.abort();
		}
	}
}
