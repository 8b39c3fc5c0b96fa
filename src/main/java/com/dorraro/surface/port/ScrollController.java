package com.dorraro.surface.port;

/**
 * How far the local player's hole cards are turned up in portrait, in steps 0..maxStep, changed
 * by sliding a finger over the card strip (scrollUp/scrollDown). The turn-over gesture guide
 * locks the user's slides while it demonstrates with stepForward/stepBackward, then reset()
 * restores what the user had set. After a rotation startScroll() replays the user's steps.
 */
public class ScrollController {
	public static final int maxStep = 3;
	private static final long replayStepMillis = 100;

	private static int step;
	/** The step the user last set; the guide's steps do not change it. */
	private static int userStep;
	private static boolean locked;
	private static volatile boolean scrolling;

	public static synchronized int getStep() {
		return step;
	}

	public static synchronized void scrollUp() {
		if (!locked && step < maxStep) {
			step++;
			userStep = step;
		}
	}

	public static synchronized void scrollDown() {
		if (!locked && step > 0) {
			step--;
			userStep = step;
		}
	}

	public static synchronized void stepForward() {
		if (step < maxStep) {
			step++;
		}
	}

	public static synchronized void stepBackward() {
		if (step > 0) {
			step--;
		}
	}

	public static synchronized void setLocked(boolean lock) {
		locked = lock;
	}

	public static synchronized void reset() {
		step = userStep;
	}

	/** True while a slide cannot be taken: the guide is running or a replay is. */
	public static synchronized boolean isScrolling() {
		return locked || scrolling;
	}

	/** Turns the cards face down again and forgets the user's step. */
	public static synchronized void resetScroll() {
		scrolling = false;
		step = 0;
		userStep = 0;
	}

	/** Replays the user's step from face down, one step every 100 ms. */
	public static void startScroll() {
		final int target;
		synchronized (ScrollController.class) {
			target = userStep;
			step = 0;
			scrolling = true;
		}
		new Thread("ScrollController") {
			@Override
			public void run() {
				for (int i = 0; i < target && scrolling; i++) {
					try {
						Thread.sleep(replayStepMillis);
					} catch (InterruptedException e) {
						break;
					}
					synchronized (ScrollController.class) {
						if (!scrolling) {
							break;
						}
						stepForward();
					}
				}
				scrolling = false;
			}
		}.start();
	}
}
