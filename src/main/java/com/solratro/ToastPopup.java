/*
 * Message popup that shows a title, optionally followed by content and a tail line, in the
 * toast_popupwindow layout. Each constructor stores its texts and sets mode to how many texts it
 * was given. createPopupWindow builds the window, which looks up the text views, before
 * updateContent fills them for that mode. The constructor without texts leaves mode at 0, which
 * updateContent ignores, so the layout's own text stays.
 */
package com.solratro;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.DialogResultListener;
import com.lanveria.common.TextEffects;

public class ToastPopup extends BasePopup {

	private TextView titleView;

	private TextView contentView;

	private TextView tailView;
	private TextView emailView;
	/**
	 * 模式
	 */
	private int mode;

	/**
	 * 只有标题
	 */
	private static final int TITLE = 1;

	/**
	 * 有标题和内容
	 */
	private static final int TITLE_AND_CONTENT = 2;

	/**
	 * 标题、内容、尾部
	 */
	private static final int ALL = 3;

	/**
	 * Texts for the title, content and tail views; the constructors set them, and they are read
	 * only when the window is built.
	 */
	private String firstText;

	private String secondText;

	private String thirdText;

	/**
	 * 不填写文字
	 */
	public ToastPopup(LanveriaActivity activity, DialogResultListener listener) {
		super(activity, listener);
		mode = 0;
	}

	// 只有标题
	public ToastPopup(LanveriaActivity activity, String title,
			DialogResultListener listener) {
		super(activity, listener);
		firstText = title;
		mode = TITLE;
	}

	// 有标题和内容
	public ToastPopup(LanveriaActivity activity, String title, String content,
			DialogResultListener listener) {
		super(activity, listener);
		firstText = title;
		secondText = content;
		mode = TITLE_AND_CONTENT;
	}

	// 有标题、内容和尾部
	public ToastPopup(LanveriaActivity activity, String title, String content, String tail,
			DialogResultListener listener) {
		super(activity, listener);
		firstText = title;
		secondText = content;
		thirdText = tail;

		mode = ALL;
	}

	@Override
	public PopupWindow createPopupWindow() {
		PopupWindow popupWindow = createWindow();
		updateContent();
		bindListeners();
		return popupWindow;
	}

	@Override
	public void onClose() {

	}

	public PopupWindow createWindow() {
		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.toast_popupwindow, null, false);
		View messagebg = layout.findViewById(R.id.ta_bg);
		// The popup takes its size from the layout params of the ta_bg view, not from the whole
		// inflated layout.
		int width = messagebg.getLayoutParams().width;
		int height = messagebg.getLayoutParams().height;
		PopupWindow popupWindow = new PopupWindow(layout, width, height, false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		layout.setFocusableInTouchMode(true);
		titleView = (TextView) layout.findViewById(R.id.title);
		contentView = (TextView) layout.findViewById(R.id.cont);
		tailView = (TextView) layout.findViewById(R.id.tail);
		emailView = (TextView) layout.findViewById(R.id.emailname);
		return popupWindow;
	}

	public void updateContent() {
		// Mode 1 fills only the title, 2 adds the content, and 3 adds the tail. Each show method
		// passes its views to TextEffects.apply before setting their text.
		switch (mode) {
		case TITLE:
			showTitle();
			break;
		case TITLE_AND_CONTENT:
			showTitleAndContent();
			break;
		case ALL:
			showAllFields();
			break;
		default:
			break;
		}
	}

	public void bindListeners() {

	}

	// 显示标题
	public void showTitle() {
		TextEffects.apply(titleView);
		titleView.setText(firstText);
	}

	// 显示标题和内容
	public void showTitleAndContent() {
		TextEffects.apply(titleView);
		TextEffects.apply(contentView);
		titleView.setText(firstText);
		contentView.setText(secondText);
	}

	// 显示标题、内容和尾部
	public void showAllFields() {
		TextEffects.apply(titleView);
		TextEffects.apply(contentView);
		TextEffects.apply(tailView);
		titleView.setText(firstText);
		contentView.setText(secondText);
		// Only an empty tail clears emailView; a null or non-empty tail leaves emailView's text as
		// the layout set it.
		if(("").equals(thirdText)){
			emailView.setText("");
		}
		tailView.setText(thirdText);
	}
}
