/*
 * List view with a pull-down search header above its rows. Vertical drags at the top of the list
 * change the header height by half the finger distance through SearchHeaderLayout. Releasing past
 * the measured content height springs the header back to that height with a Scroller that
 * computeScroll advances. setSearchText opens the header or restores it to match the text.
 */
package com.lanveria.entity.halllist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.TouchFeedbackListener;

/**
 * 自定义列表控件，支持搜索
 * 
 */
public class HallListView extends ListView {
	EditText searchEdit;
	private ImageView searchDelete;
	private SearchHeaderLayout headerView;
	private GestureDetector gestureDetector;
	View.OnTouchListener touchListener;

	HallListActivity activity;
	// 当前下拉条的高度，0代表正常状态，否则表示高度
	static int headerHeight;
	/**
	 * Height the header returns to when the search text is cleared. On release it is set to the
	 * pulled height capped at headerContentHeight, and it is reset to 0 on a release away from the
	 * top.
	 */
	private static int restHeight;
	// 下拉条中的控件总高度
	int headerContentHeight;
	// 下拉条中的内容View
	RelativeLayout headerContent;
	// 下拉条中的搜索条LinearLayout
	LinearLayout searchHeaderLayout;
	private Scroller mScroller;
	/**
	 * -1 means no drag is being tracked; onTouchEvent sets it again from the first event of a
	 * gesture.
	 */
	private float lastRawY = -1;

	public HallListView(Context context) {
		super(context);
		init(context);
	}

	public HallListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HallListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 手指下拉过程
	 */
	private void pullHeader(float diff) {
		// The delta is added to the current height; a negative result is clamped to 0 by
		// setHeaderHeight, and setSelection(0) keeps the first row in view.
		headerView.setHeaderHeight((int) diff + headerView.getHeaderHeight());
		this.setSelection(0);
	}

	/**
	 * 手指松开之后操作
	 */
	private void releaseHeader() {
		int orgHeight = headerView.getHeaderHeight();
		if (orgHeight == 0) {
			return;
		}
		restHeight = (orgHeight > headerContentHeight ? headerContentHeight
				: orgHeight);
		// Example: with a content height of 120, releasing at 200 stores 120 and scrolls by -80
		// over 300 ms, while releasing at 90 stores 90 and leaves the header open.
		boolean triggerSearch = orgHeight > headerContentHeight;
		if (triggerSearch) {
			int finalHeight = orgHeight > headerContentHeight ? headerContentHeight
					: 0;
			mScroller.startScroll(0, orgHeight, 0, finalHeight - orgHeight, 300);
			invalidate();
		}
	}

	private void init(Context context) {
		// The context must be a HallListActivity, or this cast throws.
		activity = (HallListActivity) context;
		headerView = new SearchHeaderLayout(this, context);
		gestureDetector = new GestureDetector(new HorizontalGestureListener());
		gestureDetector.setIsLongpressEnabled(false);
		mScroller = new Scroller(context, new DecelerateInterpolator());
		headerContent = (RelativeLayout) headerView
				.findViewById(R.id.listview_header_content);
		searchEdit = (EditText) headerView.findViewById(R.id.edit_search);
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		searchDelete = (ImageView) headerView.findViewById(R.id.search_delete);
		searchDelete.setOnClickListener(new SearchClearClickListener(this));
		searchDelete.setOnTouchListener(TouchFeedbackListener.getInstance());
		addHeaderView(headerView);
		// The content height is known only after layout, so HeaderLayoutListener reads it once at
		// that point.
		headerView.getViewTreeObserver().addOnGlobalLayoutListener(
				new HeaderLayoutListener(this));
	}

	public void setSearchText(String text) {
		if (text == null) {
			text = "";
		}
		if (!"".equals(text)) {
			headerView.setHeaderHeight(headerContentHeight);
		} else {
			headerView.setHeaderHeight(restHeight);
		}
		searchEdit.setText(text);
	}

	/**
	 * 实现弹簧回弹效果
	 */
	@Override
	public void computeScroll() {
		// On each frame the header takes the scroller's current height until the animation ends.
		if (mScroller.computeScrollOffset()) {
			headerView.setHeaderHeight(mScroller.getCurrY());
			postInvalidate();
		}
		super.computeScroll();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		try {
			// Intercepts only when the list would intercept and the detector sees a mostly
			// horizontal scroll. An IllegalArgumentException is printed and counts as no
			// intercept.
			return super.onInterceptTouchEvent(e) && gestureDetector.onTouchEvent(e);
		} catch (IllegalArgumentException ex){
			ex.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent arg0) {
		if (lastRawY == -1) {
			lastRawY = arg0.getRawY();
		}
		switch (arg0.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastRawY = arg0.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = arg0.getRawY() - lastRawY;
			lastRawY = arg0.getRawY();
			if (getFirstVisiblePosition() == 0
					&& (headerView.getHeaderHeight() > 0 || deltaY > 0)) {
				// Pulls at half the finger distance, and only when the list is at the top and
				// either the header is open or the finger moves down.
				pullHeader(deltaY / 2);
			}
			break;
		default:
			// Up, cancel and any other action end the drag.
			lastRawY = -1;
			if (getFirstVisiblePosition() ==  0) {
				releaseHeader();
			} else {
		        restHeight = 0;
			}
			break;
		}
		return super.onTouchEvent(arg0);
	}
}
