/*
 * Renders one list row per questionnaire question. Each row text is split on '|' into the question
 * and up to four option texts. getItemViewType picks the wide layout (type 1) when any option,
 * measured with the popup's paint, is wider than maxTextWidth, and the compact layout otherwise.
 * getView fills a QuestionnaireViewHolder, marks the saved answer through showChoice and attaches
 * an OptionClickListener that writes new choices back into the same answers map.
 */
package com.solratro;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;

/**
 * 问卷调查专用adapter
 *
 */
class QuestionnaireAdapter extends BaseAdapter {
	/**
	 * The popup owns the data maps (rowTexts, keysByIndex, answers), the resources and the paint.
	 * This adapter and its click listeners read and write them through this reference.
	 */
	final QuestionnairePopup questionnaire;
    
    Context context;

    public QuestionnaireAdapter(QuestionnairePopup questionnaire, Context context) {
    	this.questionnaire = questionnaire;
        this.context = context;
    }
    
	@Override
	public int getCount() {
		// This matches the size of rowTexts, because initMaps adds exactly one row per question
		// key.
		return questionnaire.questions.size();
	}

	@Override
	public Object getItem(int position) {
		// Item and id are both the position; rows look up their data by index in the popup's maps.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		// This must match the number of distinct values getItemViewType returns (0 and 1), so that
		// ListView only recycles a view into a row with the same layout.
		return 2;//总共有2种布局
	}
	@Override
	public int getItemViewType(int position) {
		int result = 0;
		String question = (String)questionnaire.rowTexts.get(position);
		if(question != null && question.length() > 0){
			// split takes a regex, so the pipe is escaped. For example, "Color?|Red|Blue|Green"
			// gives the question at index 0 and three options, and the loop starts at 1 so the
			// question text never forces the wide layout.
			String[] questionParts = question.split("\\|");//注意分隔符
			for(int i = 1; i < questionParts.length; i++){
				// Only option widths are measured, and a single option wider than maxTextWidth is
				// enough to switch the row to type 1.
				if(questionnaire.paint.measureText(questionParts[i]) > questionnaire.maxTextWidth){
					result = 1;
					break;
				}
			}
		}
        return result;
	}
	
	@Override
	public View getView(int position, View convertView,ViewGroup parent) {
		int viewType = getItemViewType(position);
		String question = (String)questionnaire.rowTexts.get(position);
		String[] questionParts = null;
		if(question != null && question.length() > 0){
			questionParts = question.split("\\|");//注意分隔符
		}
		
		QuestionnaireViewHolder holder;
        // viewType decides which of the two layouts is inflated. The lookups below expect both
        // layouts to contain the same ids.
        if (convertView == null) {
        	holder = new QuestionnaireViewHolder(this);
        	switch (viewType) {
			case 0:
				convertView = LayoutInflater.from(context).inflate(R.layout.questionnaire_row, null);
				break;
			case 1:	
				convertView = LayoutInflater.from(context).inflate(R.layout.questionnaire_row2, null);
				break;
			}
        	holder.labelIcon = (ImageView)convertView.findViewById(R.id.labelIcon);
        	holder.questionText = (TextView)convertView.findViewById(R.id.question);
        	holder.optionA = (LinearLayout)convertView.findViewById(R.id.a);
        	holder.optionB = (LinearLayout)convertView.findViewById(R.id.b);
        	holder.optionC = (LinearLayout)convertView.findViewById(R.id.c);
        	holder.optionD = (LinearLayout)convertView.findViewById(R.id.d);
        	holder.imageA = (ImageView)convertView.findViewById(R.id.aImageView);
        	holder.imageB = (ImageView)convertView.findViewById(R.id.bImageView);
        	holder.imageC = (ImageView)convertView.findViewById(R.id.cImageView);
        	holder.imageD = (ImageView)convertView.findViewById(R.id.dImageView);
        	holder.textA = (TextView)convertView.findViewById(R.id.aTextView);
        	holder.textB = (TextView)convertView.findViewById(R.id.bTextView);
        	holder.textC = (TextView)convertView.findViewById(R.id.cTextView);
        	holder.textD = (TextView)convertView.findViewById(R.id.dTextView);
        	
        	convertView.setTag(holder);
        } else {
            holder = (QuestionnaireViewHolder)convertView.getTag();
        }
        
        //设置最左列问题标签
        holder.labelIcon.setImageDrawable(pickSuitDrawable(position));
        
        //设置题目描述信息
        if(questionParts[0] != null && !"".equals(questionParts[0])){
        	holder.questionText.setText(questionParts[0]); 
        }
        
        //作答选项绑定文本内容
		bindOptions(holder, questionParts);
		
		// 根据已知问题答案设置选择
		showChoice(holder, (Integer)questionnaire.answers.get(questionnaire.keysByIndex.get(position)));

		// 增加点击事件
        OptionClickListener optionClickListener = new OptionClickListener(this, holder, position);
        // A new listener replaces the one left from whatever row this recycled view showed before.
        // That keeps clicks recording under the current position.
        holder.optionA.setOnClickListener(optionClickListener);
        holder.optionB.setOnClickListener(optionClickListener);
        holder.optionC.setOnClickListener(optionClickListener);
        holder.optionD.setOnClickListener(optionClickListener);
        
        return convertView;
	}
	
	private void bindOptions(QuestionnaireViewHolder holder, String[] questions){
		// The length counts the question itself, so 3 parts mean two options, 4 mean three and 5
		// mean four. With fewer than 3 parts, the row's option texts are left unchanged.
		int optionCount = questions.length;
		if(optionCount < 3){
			return;//题目相关信息有误
		}
		// Parts beyond the fourth option are ignored; for example, 7 parts are handled as 5.
		if(optionCount > 5){
			optionCount = 5;//最多只有A、B、C、D4个选项，超过4个选项的忽略掉
		}
		// Options C and D are set to GONE or VISIBLE explicitly on every bind, because the view
		// may be recycled from a row with a different option count.
		switch (optionCount) {
        case 3:
        	holder.textA.setText(questions[1]);
        	holder.textB.setText(questions[2]);
        	holder.optionC.setVisibility(View.GONE);
			holder.optionD.setVisibility(View.GONE);
        	break;
        case 4:
        	holder.textA.setText(questions[1]);
        	holder.textB.setText(questions[2]);
        	holder.textC.setText(questions[3]);
        	holder.optionC.setVisibility(View.VISIBLE);
			holder.optionD.setVisibility(View.GONE);
        	break;	
        case 5:
			holder.textA.setText(questions[1]);
        	holder.textB.setText(questions[2]);
        	holder.textC.setText(questions[3]);
			holder.optionC.setVisibility(View.VISIBLE);
        	holder.textD.setText(questions[4]);
        	holder.optionD.setVisibility(View.VISIBLE);
			
			break;
    	}
	}
	
	/**
	 * 根据行号依次选择方块、梅花、红桃、黑桃图标
	 * @param index
	 * @return
	 */
	private Drawable pickSuitDrawable(int index){
		Drawable suitDrawable = null;
		// For example, position 6 gives 6 % 4 = 2, which selects the hearts icon.
		switch (index % 4) {
		case 0: {
			suitDrawable = questionnaire.resources.getDrawable(R.drawable.questionnaire_diamonds);
			break;
		}	
		case 1: {
			suitDrawable = questionnaire.resources.getDrawable(R.drawable.questionnaire_clubs);
			break;
		}
		case 2: {
			suitDrawable = questionnaire.resources.getDrawable(R.drawable.questionnaire_hearts);
			break;
		}
		case 3: {
			suitDrawable = questionnaire.resources.getDrawable(R.drawable.questionnaire_spades);
			break;
		}
		default:{
			//默认规则
			suitDrawable = questionnaire.resources.getDrawable(R.drawable.questionnaire_diamonds);
		}
		}
		
		return suitDrawable;
	}
	/**
	 * 根据问题答案在问题项中显示答案
	 * @param holder
	 * @param choice 0~3对应的表示A~D选项
	 */
	void showChoice(QuestionnaireViewHolder holder, int choice){
		// getView passes the stored answer here. The -1 that initMaps stores for an unanswered
		// question falls into the default case and clears all four marks, which also wipes marks
		// left on a recycled view.
		switch (choice) {
		case 0:
			holder.imageA.setImageDrawable(questionnaire.resources.getDrawable(R.drawable.questionnaire_chose));
			holder.imageB.setImageDrawable(null);
			holder.imageC.setImageDrawable(null);
			holder.imageD.setImageDrawable(null);
			break;
		case 1:
			holder.imageA.setImageDrawable(null);
			holder.imageB.setImageDrawable(questionnaire.resources.getDrawable(R.drawable.questionnaire_chose));
			holder.imageC.setImageDrawable(null);
			holder.imageD.setImageDrawable(null);
			break;
		case 2:
			holder.imageA.setImageDrawable(null);
			holder.imageB.setImageDrawable(null);
			holder.imageC.setImageDrawable(questionnaire.resources.getDrawable(R.drawable.questionnaire_chose));
			holder.imageD.setImageDrawable(null);
			break;
		case 3:
			holder.imageA.setImageDrawable(null);
			holder.imageB.setImageDrawable(null);
			holder.imageC.setImageDrawable(null);
			holder.imageD.setImageDrawable(questionnaire.resources.getDrawable(R.drawable.questionnaire_chose));
			break;
		default:
			holder.imageA.setImageDrawable(null);
			holder.imageB.setImageDrawable(null);
			holder.imageC.setImageDrawable(null);
			holder.imageD.setImageDrawable(null);
			break;
		}
	}
}
