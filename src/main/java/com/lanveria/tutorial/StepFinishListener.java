/*
 * When its animation finishes, adds AnimationStep(778, 1) to TutorialProgress and attaches a
 * FinalStepFinishListener, whose finish adds one more step after this one.
 */
package com.lanveria.tutorial;

import com.lanveria.tutorial.animation.AnimationListener;
import com.lanveria.tutorial.animation.AnimationStep;
import com.lanveria.tutorial.entity.TutorialProgress;

class StepFinishListener implements AnimationListener {

	final TutorialView	tutorialView;

	StepFinishListener(TutorialView tutorialView) {
		this.tutorialView = tutorialView;
	}

	@Override
	public void finish() {
		AnimationStep as = new AnimationStep(778, 1, new FinalStepFinishListener(this));
		TutorialProgress.getInstance().addStep(as);
	}
}
