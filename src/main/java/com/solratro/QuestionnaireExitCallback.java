/*
 * Receives the result of the leave-confirmation popup and closes the questionnaire only when the
 * value is 0; any other value keeps it open.
 */
package com.solratro;

import com.lanveria.common.DialogResultListener;

class QuestionnaireExitCallback implements DialogResultListener {
	final QuestionnairePopup questionnaire;
	
	QuestionnaireExitCallback(QuestionnairePopup questionnaire){
		this.questionnaire = questionnaire;
	}

	@Override
	public void onResult(int requestCode, int value) {
		if (value == 0) {
			questionnaire.close();
		}
	}
}
