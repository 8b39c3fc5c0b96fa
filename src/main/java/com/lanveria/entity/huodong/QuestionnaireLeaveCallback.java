/*
 * Handles the answer to the questionnaire confirmation popup. Result 0 dismisses popup 120, result
 * 1 also reloads the reward list, and any other result is ignored.
 */
package com.lanveria.entity.huodong;

import com.lanveria.common.DialogResultListener;

class QuestionnaireLeaveCallback implements DialogResultListener {

	final QuestionnaireListener parent;

	QuestionnaireLeaveCallback(QuestionnaireListener p) {
		super();
		this.parent = p;
	}

	@Override
	public void onResult(int what, int result) {
		if (result == 0) {
			this.parent.activity.dismissPopup(120);
		} else if (result == 1) {
			this.parent.activity.dismissPopup(120);
			this.parent.activity.reloadRewardList();
		}
	}

}
