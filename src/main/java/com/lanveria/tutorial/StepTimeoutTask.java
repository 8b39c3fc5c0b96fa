/*
 * An app message whose onMessage closes popup 133 through the tutorial view's activity; 133 equals
 * TutorialActivity's stepThree.
 */
package com.lanveria.tutorial;

import com.lanveria.common.AppMessage;

class StepTimeoutTask extends AppMessage {

	final TutorialView	tutorialView;

	StepTimeoutTask(TutorialView tutorialView, int what, Object extra) {
		super(what, extra);
		this.tutorialView = tutorialView;
	}

	@Override
	public void onMessage(int what, Object extra) {
		this.tutorialView.activity.closePopup(133);
	}
}
