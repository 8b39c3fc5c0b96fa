/*
 * Routes each support screen button to a page switch, a category pick or the screenshot picker by
 * comparing the clicked view with the activity's fields.
 */
package com.lanveria.entity.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Support screen buttons: the two tabs, submit, the four question categories (the point marks the
 * picked one) and the screenshot slot.
 */
class SupportClickListener implements View.OnClickListener {
	final SupportActivity activity;

	SupportClickListener(SupportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v == activity.faqButton) {
			activity.switchPage(0, 0);
		} else if (v == activity.historyButton) {
			activity.switchPage(2, 0);
		} else if (v == activity.simitInfoButton) {
			// The button stays disabled until SubmitCallback enables it again, after the send
			// succeeds or fails.
			v.setEnabled(false);
			activity.switchPage(3, 0);
		} else if (v == activity.paymentQuestion) {
			pick((TextView) v, activity.paymentPoint);
		} else if (v == activity.accountQuestion) {
			pick((TextView) v, activity.accountPoint);
		} else if (v == activity.playQuestion) {
			pick((TextView) v, activity.playPoint);
		} else if (v == activity.adviceQuestion) {
			pick((TextView) v, activity.advicePoint);
		} else if (v == activity.uploadScreen) {
			activity.createSession(0);
		}
	}

	private void pick(TextView question, ImageView point) {
		// All four markers are hidden before the chosen one is shown, so exactly one category is
		// marked. questionText takes the tapped label's text as the category.
		activity.paymentPoint.setVisibility(View.INVISIBLE);
		activity.accountPoint.setVisibility(View.INVISIBLE);
		activity.playPoint.setVisibility(View.INVISIBLE);
		activity.advicePoint.setVisibility(View.INVISIBLE);
		point.setVisibility(View.VISIBLE);
		activity.questionText = question.getText().toString();
	}
}
