/*
 * Offers two operator buttons in the pay flow. createPopupWindow inflates the layout, sizes the
 * window from the background view's layout params, finds both buttons and binds one shared
 * touch-feedback listener and one shared click listener to them. OperatorClickListener later reads
 * the button fields, selectMode and payActivity to choose the dialog.
 */
package com.solratro;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.DialogResultListener;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.pay.Easy2PayActivity;

public class OperatorSelectPopup extends BasePopup {

	Button maxisButton;
	Button celcomButton;
	Easy2PayActivity payActivity;
	int selectMode;
	public static final int REQUEST_OPERATOR = 1193046;

	public OperatorSelectPopup(Easy2PayActivity activity, DialogResultListener dialogResultListener, int mode) {
		super(activity, dialogResultListener);
		this.payActivity = activity;
		this.selectMode = mode;
	}

	/**
	 * This initialiser runs after super(...) but before the constructor body. That is harmless
	 * because the listener only stores this and reads selectMode at click time.
	 */
	private View.OnClickListener clickListener = new OperatorClickListener(this);

	private void bindEvents() {
		TouchFeedbackListener touchListener = new TouchFeedbackListener();
		maxisButton.setOnTouchListener(touchListener);
		maxisButton.setOnClickListener(clickListener);
		celcomButton.setOnTouchListener(touchListener);
		celcomButton.setOnClickListener(clickListener);
	}

	@Override
	public PopupWindow createPopupWindow() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.e2p_operator_select, null, false);
		layout.setFocusableInTouchMode(true);
		View dui = layout.findViewById(R.id.messagebg);
		int h = dui.getLayoutParams().height;
		int w = dui.getLayoutParams().width;
		PopupWindow popupWindow = new PopupWindow(layout, w, h, false);
		maxisButton = (Button) layout.findViewById(R.id.maxis_btn);
		celcomButton = (Button) layout.findViewById(R.id.celcom_btn);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// bindEvents must run after the buttons are looked up, or it would dereference null
		// fields.
		bindEvents();
		return popupWindow;
	}

	@Override
	public void release() {

	}

}
