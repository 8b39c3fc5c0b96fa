/*
 * Feeds the feedback history list from a public list of strings that alternates the user's
 * question and the reply, reusing the FAQ row layout. Unlike the FAQ adapter, it shows the text as
 * stored without decoding it, and it puts a hint in place of an empty reply.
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

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends BaseAdapter {


	private ImageView questionIcon;
	private ImageView answerIcon;
	/** Remember our context so we can use it when constructing views. */
	private Context context;
	private TextView contentText;
	private TextView emptyText;
	private View rowView;
	// 数据对象
	public List list;

	public HistoryAdapter(Context c) {
		context = c;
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
		if (convertView == null)
			rowView = LayoutInflater.from(context).inflate(
					R.layout.help_faq_item, null);
		else
			rowView = convertView;

		answerIcon = (ImageView) rowView.findViewById(R.id.headeranswer);
		questionIcon = (ImageView) rowView.findViewById(R.id.headerquestion);
		contentText = (TextView) rowView.findViewById(R.id.faq_context);
		emptyText = (TextView) rowView.findViewById(R.id.emp_context);

		// Every toggled view is reset first because rows are recycled. Without this, a row reused
		// from an answer would keep its answer icon or spacer.
		questionIcon.setVisibility(View.GONE);
		answerIcon.setVisibility(View.GONE);
		emptyText.setVisibility(View.GONE);

		contentText.getPaint().setFakeBoldText(false);
		if (position % 2 == 0) {
			questionIcon.setVisibility(View.VISIBLE);
			contentText
					.setText(new StringBuilder().append((String) list
							.get(position)).toString());
			contentText.getPaint().setFakeBoldText(true);
		} else {
			answerIcon.setVisibility(View.VISIBLE);

			emptyText.setVisibility(View.VISIBLE);
			if (((new StringBuilder()).append((String) list.get(position)))
					.toString().equals("")) {
				contentText.setText(context
						.getString(R.string.help_question_hint));
			} else {
				contentText
						.setText(new StringBuilder().append((String) list
								.get(position)).toString());
			}
		}
		return rowView;
	}

}
