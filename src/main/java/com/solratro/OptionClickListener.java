/*
 * Handles taps on the four option rows of one questionnaire list row. It moves the check mark
 * through the adapter and stores the chosen index (0 to 3 for A to D) in the popup's answers map.
 * The key it stores under is the question key that keysByIndex holds for this row's position.
 */
package com.solratro;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;

class OptionClickListener implements View.OnClickListener{
	//当前行UI布局的holder
	private final QuestionnaireViewHolder holder;
	//当前行在listView中的位置标识
	private final int position;
	
	final QuestionnaireAdapter adapter;
	
	/**
	 * getView creates a new instance on every bind, so holder and position always describe the row
	 * the recycled view is showing now.
	 */
	OptionClickListener(QuestionnaireAdapter adapter, QuestionnaireViewHolder holder, int position){
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.a:{
			//处理A选项的点击事件
			adapter.showChoice(holder, 0);
			//用户选择的答案暂时记录在问卷调查界面中
			adapter.questionnaire.answers.put((String)adapter.questionnaire.keysByIndex.get(position), 0);
			break;
		}
		case R.id.b:{
			//处理B选项的点击事件
			adapter.showChoice(holder, 1);
			//用户选择的答案暂时记录在问卷调查界面中
			adapter.questionnaire.answers.put((String)adapter.questionnaire.keysByIndex.get(position), 1);
			break;
		}
		case R.id.c:{
			//处理C选项的点击事件
			adapter.showChoice(holder, 2);
			//用户选择的答案暂时记录在问卷调查界面中
			adapter.questionnaire.answers.put((String)adapter.questionnaire.keysByIndex.get(position), 2);
			break;
		}
		case R.id.d:{
			//处理D选项的点击事件
			adapter.showChoice(holder, 3);
			//用户选择的答案暂时记录在问卷调查界面中
			adapter.questionnaire.answers.put((String)adapter.questionnaire.keysByIndex.get(position), 3);
			break;
		}
		default:
		}
	}
}
