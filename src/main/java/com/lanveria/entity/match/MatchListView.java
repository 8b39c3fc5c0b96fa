/*
 * A ListView with a pull-down search header. Dragging down at the top grows SearchHeaderView, and
 * releasing animates an over-pulled header back to maxHeaderOffset through a Scroller that
 * computeScroll applies frame by frame. SearchTextWatcher and SearchClearListener handle the
 * header's text and clear button. The view must be created with a MatchActivity as its context,
 * since init casts it to one.
 */
package com.lanveria.entity.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.TouchFeedbackListener;

public class MatchListView extends ListView{
	
	private SearchHeaderView header;
	EditText searchEdit;
	RelativeLayout headerContent;
	private ImageView searchDelete;
	LinearLayout headerLayout;
	MatchActivity activity;
	private Scroller mScroller;
	
	public MatchListView(Context context) {
		super(context);
		init(context);
	}
	
	public MatchListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MatchListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	/**
	 * Adds the drag distance to the header height and pins the list to its first row so the header
	 * stays at the top.
	 */
	private void pullHeader(float delta) {
		this.header.setHeaderHeight(((int) delta) + this.header.getHeaderHeight());
		setSelection(0);

	}

	// Scrolls the header back to the maximum offset when pulled beyond it
	private void resetHeader() {
		int height = this.header.getHeaderHeight();
		if ((height != 0) && (height > this.maxHeaderOffset)) {
			// Inside this branch the height always exceeds maxHeaderOffset, so the target is
			// maxHeaderOffset. For example, a height of 180 with a maximum of 120 animates by -60
			// over 300 ms.
			int targetHeight = height > this.maxHeaderOffset ? this.maxHeaderOffset : 0;
			this.mScroller.startScroll(0, height, 0, targetHeight - height, 300);
			invalidate();
		}
	}
	
	private void init(Context context) {
		this.activity = (MatchActivity) context;
		this.header = new SearchHeaderView(this, context);
		this.mScroller = new Scroller(context, new DecelerateInterpolator());
		this.headerContent = (RelativeLayout) this.header.findViewById(R.id.listview_header_content);
		this.searchEdit = (EditText) this.header.findViewById(R.id.edit_search);
		this.searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		this.searchDelete =(ImageView) this.header.findViewById(R.id.search_delete);
		this.searchDelete.setOnClickListener(new SearchClearListener(this));
		this.searchDelete.setOnTouchListener(TouchFeedbackListener.getInstance());
		addHeaderView(this.header);
		this.header.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderHeightListener(this));
		
	}

	/**
	 * maxHeaderOffset is the height that resetHeader settles an over-pulled header back to.
	 */
	int headerHeight;
	int maxHeaderOffset;
	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			this.header.setHeaderHeight(this.mScroller.getCurrY());
			this.postInvalidate();
		}
		super.computeScroll();
	}
	
	 /**
	  * -1 means no gesture is being tracked. The first event then sets it, and any event other
	  * than down or move resets it.
	  */
	 private float lastY = -1;
	 
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (this.lastY == -1) {
			this.lastY = event.getRawY();
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.lastY = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = event.getRawY() - this.lastY;
			this.lastY = event.getRawY();
			// The drag only acts while the first row is visible and either the header is already
			// open or the finger moves down. An upward drag on a closed header scrolls the list
			// normally.
			if(!(this.getFirstVisiblePosition() == 0) || !((this.header.getHeaderHeight() > 0) || (deltaY > 0))){
				break;
			}
			// Halved, so a 40 px drag grows the header by 20 px.
			this.pullHeader(deltaY / 2);
			break;
		default:
			this.lastY = -1;
			if(this.getFirstVisiblePosition() == 0){
				resetHeader();
			}
			break;
		}
		return super.onTouchEvent(event);
	}
	
}
