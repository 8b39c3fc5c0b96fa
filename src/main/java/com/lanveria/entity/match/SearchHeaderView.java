/*
 * Wraps the inflated search header layout for a MatchListView, storing the inflated view in the
 * list's headerLayout field and the current height in its headerHeight field, so the list and this
 * view share that state; height changes go through setHeaderHeight.
 */
package com.lanveria.entity.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lanveria.androidmarket.kakao.R;

class SearchHeaderView extends LinearLayout {
	final MatchListView listView;

	public SearchHeaderView(MatchListView view, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.listView = view;
		initHeader(context);
	}

	public SearchHeaderView(MatchListView view, Context context) {
		super(context);
		this.listView = view;
		initHeader(context);
	}

	private void initHeader(Context context) {
		// Height 0 keeps the header collapsed until setHeaderHeight gives it room.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0);
		// 导入布局
		listView.headerLayout = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.halllist_search_headerview, null);
		addView(listView.headerLayout, lp); // 添加到父视图

		setGravity(Gravity.BOTTOM); // 设置重力始终靠下
	}

	/**
	 * 设置头部的高度
	 */
	public void setHeaderHeight(int height) {
		// Negative heights are clamped, so -12 becomes 0.
		if (height < 0)
			height = 0;
		LinearLayout.LayoutParams layoutParams = (LayoutParams) listView.headerLayout.getLayoutParams();
		layoutParams.height = height;
		listView.headerHeight = height;
		listView.headerLayout.setLayoutParams(layoutParams);
	}

	/**
	 * 取得头部的高度
	 */
	public int getHeaderHeight() {
		return listView.headerHeight;
	}

}
