/*
 * An ExpandableListView that draws one group header pinned over its top edge. onScroll and
 * onLayout find the group and child at the first visible position and pass them to updateHeader,
 * which asks the adapter for a header state: hidden, pinned at the top, or pushed upward and faded
 * as the next group arrives. onMeasure sizes the header and dispatchDraw paints it over the
 * children. Taps inside the header and group clicks both flip the expand state that the adapter
 * stores. The adapter given to setAdapter must also implement PinnedHeaderAdapter.
 */
package com.lanveria.entity.billboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.utils.ScreenUtils;

public class PinedListView extends ExpandableListView implements
		AbsListView.OnScrollListener, ExpandableListView.OnGroupClickListener {
	/**
	 * The alpha passed to configureHeader runs from 0 to this value.
	 */
	private static final int MAX_ALPHA = 255;
	private Activity activity;
	private PinnedHeaderAdapter headerAdapter;
	private View headerView;
	/**
	 * Set only by updateHeader; drawing and touch interception depend on it.
	 */
	private boolean headerVisible;
	private int headerWidth;
	private int headerHeight;
	private float downX;
	private float downY;
	private int lastHeaderState;

	public PinedListView(Context context) {
		super(context);
		// -1 matches no header state, so the first onLayout always places the header.
		lastHeaderState = -1;
		setupListeners();
	}

	public PinedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		lastHeaderState = -1;
		setupListeners();
	}

	public PinedListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		lastHeaderState = -1;
		setupListeners();
	}

	private void setupListeners() {
		setOnScrollListener(this);
		setOnGroupClickListener(this);
	}

	/**
	 * Acts on the group at the first visible row: if the adapter records it as PINNED it is
	 * collapsed and marked HIDDEN, otherwise it is expanded and marked PINNED; then the list
	 * scrolls to that group.
	 */
	private void toggleHeaderGroup() {
		if (headerAdapter == null)
			return;
		long packed_position = getExpandableListPosition(getFirstVisiblePosition());
		int group = ExpandableListView.getPackedPositionGroup(packed_position);
		PinnedHeaderAdapter adapter = headerAdapter;
		if (adapter.getGroupExpandState(group) == PinnedHeaderAdapter.HEADER_PINNED) {
			collapseGroup(group);
			adapter.setGroupExpanded(group, PinnedHeaderAdapter.HEADER_HIDDEN);
		} else {
			expandGroup(group);
			adapter.setGroupExpanded(group, PinnedHeaderAdapter.HEADER_PINNED);
		}
		setSelectedGroup(group);
	}

	public void setHeaderView(View header) {
		headerView = header;
		// Full width and wrap-content height; requestLayout lets onMeasure size the header.
		headerView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
		if (headerView != null) {
			setFadingEdgeLength(0);
		}
		requestLayout();
	}

	/**
	 * The header is drawn after the children, so it covers the top rows.
	 */
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerVisible) {
			drawChild(canvas, headerView, getDrawingTime());
		}
	}

	/**
	 * Presses inside the header's top-left rectangle are consumed so rows under it never get them.
	 * A release counts as a header tap only when it is inside the header and within one header
	 * size of the last down or move point.
	 */
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (headerVisible) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				downX = ev.getX();
				downY = ev.getY();
				if (downX <= (float) headerWidth && downY <= (float) headerHeight)
					return true;
				break;

			case MotionEvent.ACTION_UP:
				float x = ev.getX();
				float y = ev.getY();
				float dx = Math.abs(x - downX);
				float dy = Math.abs(y - downY);
				if (x <= (float) headerWidth && y <= (float) headerHeight
						&& dx <= (float) headerWidth && dy <= (float) headerHeight) {
					if (headerView != null) {
						toggleHeaderGroup();
					}
					return true;
				}
				break;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Does nothing without a header, an adapter or any groups.
	 */
	public void updateHeader(int firstVisibleGroup, int firstVisibleChild) {
		if(!(headerView != null && headerAdapter != null && ((ExpandableListAdapter) headerAdapter).getGroupCount() != 0))
			return;
		int group = firstVisibleGroup;
		int child = firstVisibleChild;
		switch (headerAdapter.getHeaderState(group, child)) {
		case PinnedHeaderAdapter.HEADER_HIDDEN:
			headerVisible = false;
			break;

		case PinnedHeaderAdapter.HEADER_PINNED:
			headerAdapter.configureHeader(headerView, group, child, 255);
			if (headerView.getTop() != 0)
				headerView.layout(0, 0, headerWidth, headerHeight);	
			headerVisible = true;
			ScreenUtils.setTitleBold((TextView)headerView.findViewById(R.id.achievement_head_title));
			break;

		case PinnedHeaderAdapter.HEADER_PUSHED:
			// Pushed: with the first child's bottom at 30 and a header 60 high, y is −30 and alpha
			// is 255×30/60 = 127, so the header slides up half out of view at half opacity.
			int firstViewHeight = getChildAt(0).getBottom();
			// This is the header's current height, not the measured field, and the header is laid
			// out with it.
			int headerHeight = headerView.getHeight();
			int y;
			int alpha;
			if (firstViewHeight < headerHeight) {
				y = firstViewHeight - headerHeight;
				int alphaAll = headerHeight;
				int alphaDown = y + alphaAll;
				alpha = MAX_ALPHA * alphaDown / alphaAll;
			} else {
				y = 0;
				alpha = MAX_ALPHA;
			}
			headerAdapter.configureHeader(headerView, group, child, alpha);
			if (headerView.getTop() != y)
				headerView.layout(0, y, headerWidth, headerHeight + y);
			headerVisible = true;
			break;
		}
	}

	/**
	 * Always returns true, so the list's own expand and collapse never runs; only the adapter's
	 * recorded state decides. Groups in neither HIDDEN nor PINNED state are left unchanged.
	 */
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		if (headerAdapter.getGroupExpandState(groupPosition) == PinnedHeaderAdapter.HEADER_HIDDEN) {
			headerAdapter.setGroupExpanded(groupPosition,
					PinnedHeaderAdapter.HEADER_PINNED);
			parent.expandGroup(groupPosition);
			parent.setSelectedGroup(groupPosition);
			if (activity != null) {
				switch (groupPosition) {// 数字需要跟成就类型一一对应
				case 0:
					com.umeng.analytics.b.g(activity, "btn_paixing_achievement", "展开牌型成就");
					break;
				case 1:
					com.umeng.analytics.b.g(activity, "btn_property_achievement", "展开资产成就");
					break;
				case 2:
					com.umeng.analytics.b.g(activity, "btn_zonghe_achievement", "展开综合成就");
					break;
				}
			}
		} else if (headerAdapter.getGroupExpandState(groupPosition) == PinnedHeaderAdapter.HEADER_PINNED) {
			headerAdapter.setGroupExpanded(groupPosition,
					PinnedHeaderAdapter.HEADER_HIDDEN);
			parent.collapseGroup(groupPosition);
		}
		return true;
	}

	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// At the top of the list the header is not updated from layout.
		if (headerAdapter == null || getFirstVisiblePosition() < 1)
			return;
		long packedPosition = getExpandableListPosition(getFirstVisiblePosition());
		int packedPositionGroup = ExpandableListView
				.getPackedPositionGroup(packedPosition);
		int packedPositionChild = ExpandableListView
				.getPackedPositionChild(packedPosition);
		if (headerView != null && headerAdapter != null) {
			int state = headerAdapter.getHeaderState(packedPositionGroup,
					packedPositionChild);
			// The header is moved back to the top only when the state changes, and updateHeader
			// then refines it.
			if (state != lastHeaderState) {
				lastHeaderState = state;
				headerView.layout(0, 0, headerWidth, headerHeight);
			}
		}
		updateHeader(packedPositionGroup, packedPositionChild);
	}

	/**
	 * The header is not a real child, so it is measured here; the field sizes bound touch handling
	 * and layout.
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerView != null) {
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = headerView.getMeasuredWidth();
			headerHeight = headerView.getMeasuredHeight();
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * An empty list or a missing adapter leaves the header as it is.
	 */
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (headerAdapter == null || totalItemCount < 1)
			return;
		long packedPosition = getExpandableListPosition(firstVisibleItem);
		int packedPositionGroup = ExpandableListView
				.getPackedPositionGroup(packedPosition);
		int packedPositionChild = ExpandableListView
				.getPackedPositionChild(packedPosition);
		updateHeader(packedPositionGroup, packedPositionChild);
	}


	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		// A non-PinnedHeaderAdapter adapter throws ClassCastException here, after it has already
		// been set on the list.
		headerAdapter = (PinnedHeaderAdapter) adapter;
	}
}
