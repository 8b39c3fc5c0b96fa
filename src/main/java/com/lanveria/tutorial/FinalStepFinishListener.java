/*
 * When its animation finishes, adds AnimationStep(270, 2) to TutorialProgress with a null
 * listener, so nothing further is chained from this step.
 */
package com.lanveria.tutorial;

import com.lanveria.tutorial.animation.AnimationListener;
import com.lanveria.tutorial.animation.AnimationStep;
import com.lanveria.tutorial.entity.TutorialProgress;

class FinalStepFinishListener implements AnimationListener {

	final StepFinishListener	pare;

	FinalStepFinishListener(StepFinishListener pare) {
		this.pare = pare;
	}

	@Override
	public void finish() {
		AnimationStep asf = new AnimationStep(270, 2, null);
		TutorialProgress.getInstance().addStep(asf);
	}
}
