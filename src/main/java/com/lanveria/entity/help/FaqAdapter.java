/*
 * Feeds the FAQ list on the feedback screen from a public list of strings whose entries alternate
 * question, answer, question, answer. Each row is inflated from help_faq_item or reused, then
 * styled by whether its position is even or odd. Its text is run through ae.decode before it is
 * shown.
 */
package com.lanveria.entity.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.utils.ae;

import java.util.ArrayList;
import java.util.List;

public class FaqAdapter extends BaseAdapter {


	private ImageView questionIcon;
	private ImageView answerIcon;
	/** Remember our context so we can use it when constructing views. */
	private Context context;
	private TextView contentText;
	private TextView emptyText;
	private View rowView;
	/** 数据到显示的管理 */
	public List list;

	public FaqAdapter(Context c) {
		this.context = c;
		list = new ArrayList();
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	

	public View getView(int position, View convertView, ViewGroup parent) {
		// 处理view复用的问题
		if (convertView == null) {
			rowView = LayoutInflater.from(context).inflate(
					R.layout.help_faq_item, null);
		} else {
			rowView = convertView;
		}

		answerIcon = (ImageView) rowView.findViewById(R.id.headeranswer);
		questionIcon = (ImageView) rowView.findViewById(R.id.headerquestion);
		contentText = (TextView) rowView.findViewById(R.id.faq_context);
		emptyText = (TextView) rowView.findViewById(R.id.emp_context);
		// An even position gets the question icon, bold text and a hidden spacer; an odd position
		// gets the answer icon, normal weight and a visible spacer. Both branches set every view
		// they toggle, so a recycled row never keeps the previous row's style.
		if (position % 2 == 0) {
			questionIcon.setVisibility(View.VISIBLE);
			answerIcon.setVisibility(View.GONE);
			
			contentText
					.setText(ae.decode(new StringBuilder().append((String) list
							.get(position)).toString()));
			contentText.getPaint().setFakeBoldText(true);
			emptyText.setVisibility(View.GONE);
		} else {
			answerIcon.setVisibility(View.VISIBLE);
			questionIcon.setVisibility(View.GONE);
			contentText
					.setText(ae.decode(new StringBuilder().append((String) list
							.get(position)).toString()));
			contentText.getPaint().setFakeBoldText(false);
			emptyText.setVisibility(View.VISIBLE);
		}

		return rowView;
	}

}
