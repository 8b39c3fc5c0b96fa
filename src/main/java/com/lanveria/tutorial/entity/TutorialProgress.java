package com.lanveria.tutorial.entity;

import com.lanveria.tutorial.animation.AnimationStep;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Shared state of the tutorial: the page texts, how far the player got (percent: 32, 66 or 100),
 * the queued pointer animation steps and the view to redraw.
 */
public class TutorialProgress {
	private static TutorialProgress instance;

	public int percent;
	/** Page of the tutorial shown now; the hall puts it back to 0. */
	public int progress_new;
	private final List<String> texts = new ArrayList<String>();
	private final LinkedList<AnimationStep> steps = new LinkedList<AnimationStep>();
	private Runnable refresher;

	public static synchronized TutorialProgress getInstance() {
		if (instance == null) {
			instance = new TutorialProgress();
		}
		return instance;
	}

	public List<String> getTexts() {
		return texts;
	}

	public void addStep(AnimationStep step) {
		step.startTime = System.currentTimeMillis();
		steps.add(step);
		refresh();
	}

	/** The step running now, or null. */
	public AnimationStep currentStep() {
		return steps.peek();
	}

	/** Ends the running step and tells its listener, which may queue the next one. */
	public void finishStep() {
		AnimationStep step = steps.poll();
		if (step != null && step.listener != null) {
			step.listener.finish();
		}
	}

	public void setRefresher(Runnable refresher) {
		this.refresher = refresher;
	}

	public void refresh() {
		if (refresher != null) {
			refresher.run();
		}
	}
}
