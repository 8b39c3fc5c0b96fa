/*
 * Header container for HallListView. Its inflated search bar starts at height 0 and is resized
 * through setHeaderHeight. The height is also kept in the static HallListView.headerHeight, which
 * getHeaderHeight returns.
 */
package com.lanveria.entity.halllist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lanveria.androidmarket.kakao.R;

class SearchHeaderLayout extends LinearLayout {
	final HallListView listView;

	public SearchHeaderLayout(HallListView listView, Context context) {
		super(context);
		this.listView = listView;
		initLayout(context);
	}

	public SearchHeaderLayout(HallListView listView, Context context,
			AttributeSet attrs) {
		super(context, attrs);
		this.listView = listView;
		initLayout(context);
	}

	private void initLayout(Context mContext) {
		LinearLayout.LayoutParams layoutParams = new LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0);
		// The inflated bar is stored on the list view, and setHeaderHeight later resizes it
		// through that reference.
		listView.searchHeaderLayout = (LinearLayout) LayoutInflater.from(
				mContext).inflate(R.layout.halllist_search_headerview, null);
		addView(listView.searchHeaderLayout, layoutParams);
		// Bottom gravity anchors the bar to the lower edge as the header changes height.
		setGravity(Gravity.BOTTOM);
	}

	public void setHeaderHeight(int height) {
		// Negative heights from upward drags are clamped to 0.
		if (height < 0) {
			height = 0;
		}
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) (listView.searchHeaderLayout
				.getLayoutParams());
		params.height = height;
		// Because this field is static, its value is shared by every HallListView instance.
		HallListView.headerHeight = height;
		listView.searchHeaderLayout.setLayoutParams(params);
	}

	public int getHeaderHeight() {
		return HallListView.headerHeight;
	}
}
