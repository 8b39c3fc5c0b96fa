/*
 * Sends the back key, on its key-down event only, to the questionnaire's confirmExit, so leaving
 * goes through the same check as the exit button.
 */
package com.solratro;

import android.view.KeyEvent;
import android.view.View;

class QuestionnaireKeyListener implements View.OnKeyListener {
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK: {
                	questionnaire.confirmExit();
                    break;
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's normal key handling still
        // runs afterwards.
        return false;
    }

	final QuestionnairePopup questionnaire;
	
	QuestionnaireKeyListener(QuestionnairePopup questionnaire){
		this.questionnaire = questionnaire;
	}
}
