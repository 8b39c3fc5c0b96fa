/*
 * Caches the views of one questionnaire row so QuestionnaireAdapter can rebind a recycled row
 * without looking them up again. These are the suit icon, the question text, and for each option A
 * to D its clickable container, check-mark image and text.
 */
package com.solratro;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class QuestionnaireViewHolder {
	TextView questionText;
	LinearLayout optionA;
	LinearLayout optionB;
    LinearLayout optionC;
    LinearLayout optionD;
	ImageView imageA;
	ImageView imageB;
    ImageView imageC;
    ImageView imageD;
	ImageView labelIcon;
	TextView textA;
	TextView textB;
    TextView textC;
    TextView textD;
    final QuestionnaireAdapter adapter;
    
    QuestionnaireViewHolder(QuestionnaireAdapter adapter){
    	this.adapter = adapter;
    }
}
