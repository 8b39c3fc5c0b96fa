/*
 * Builds a form popup that collects an area code, phone number, email and description, and hands
 * them to an IntegralSubmitCallback through IntegralChangeClickListener. The fields are pre-filled
 * from values saved by a previous submit, and the phone falls back to the device's number when
 * none was saved. When opened from ManyGameHuoDongActivity, the exit button is hidden. The
 * listener reads this popup's package-private view fields and its isValidEmail method, so
 * buildWindow must assign those fields before the listener is bound.
 */
package com.solratro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.DeviceUtils;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.entity.huodong.ManyGameHuoDongActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IntegralChangePopup extends BasePopup {

	LanveriaActivity activity;
	IntegralSubmitCallback callback;
	Button submitButton;
	Button exitButton;
	
	/** 模式，在ManyGameHuoDongActivity中打开时为1，此时隐藏退出按钮 */
	private int mode = 0;

	EditText phoneEdit;
	EditText emailEdit;
	EditText descEdit;
	EditText areaCodeEdit;
	TextView errorHint;

	public IntegralChangePopup(LanveriaActivity ctx, IntegralSubmitCallback callback) {
		super(ctx, null);
		this.activity = ctx;
		this.callback = callback;
		// instanceof also matches subclasses, which likewise get mode 1 and no exit button.
		if (ctx instanceof ManyGameHuoDongActivity) {
			mode = 1;
		}
	}

	/**
	 * 是否是有效的邮件地址
	 * @param email
	 * @return true有效 false无效
	 */
	final boolean isValidEmail(String email) {
		String str = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
		Pattern pattern = Pattern.compile(str);
		Matcher isValEmail = pattern.matcher(email);
		return isValEmail.matches();
	}

	@Override
	public PopupWindow createPopupWindow() {
		// Binding must follow building, because bindListeners uses buttons that buildWindow looks
		// up.
		PopupWindow pw = buildWindow();
		bindListeners();
		return pw;
	}

	@Override
	public void onShow() {
		
	}

	public PopupWindow buildWindow() {
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupWindow_view = inflater.inflate(R.layout.change_integral_popup_window, null, false);
		ImageView image_bg = (ImageView) popupWindow_view.findViewById(R.id.image_bg);
		int popupWidth = image_bg.getLayoutParams().width;
		int popupHeight = image_bg.getLayoutParams().height;

		exitButton = (Button) popupWindow_view.findViewById(R.id.exit);
		if (mode == 1) {
			exitButton.setVisibility(View.GONE);
		}
		TextView title = (TextView) popupWindow_view.findViewById(R.id.title);
		title.getPaint().setFakeBoldText(true);
		
		areaCodeEdit = (EditText) popupWindow_view.findViewById(R.id.phone_area_code);
		phoneEdit = (EditText) popupWindow_view.findViewById(R.id.phone_number);
		emailEdit = (EditText) popupWindow_view.findViewById(R.id.email);
		descEdit = (EditText) popupWindow_view.findViewById(R.id.desc);

		submitButton = (Button) popupWindow_view.findViewById(R.id.submit);

		// The keys are the same ones the click listener writes on a successful submit, with an
		// empty default when nothing has been saved yet.
		String oldAreaCode = ImageCache.getString("integral_str1", "");
		String oldPhoneNo = ImageCache.getString("integral_str2", "");
		String oldEmail = ImageCache.getString("integral_str3", "");
		String oldDesc = ImageCache.getString("integral_str4", "");
		
		String phoneNo = DeviceUtils.getPhoneNumber();
		areaCodeEdit.setText(oldAreaCode);
		// The device number is used only when no phone was saved; a saved phone always wins.
		if ("".equals(oldPhoneNo) && phoneNo != null) {
			phoneEdit.setText(phoneNo);
		} else {
			phoneEdit.setText(oldPhoneNo);
		}
		emailEdit.setText(oldEmail);
		descEdit.setText(oldDesc);

		errorHint = (TextView) popupWindow_view.findViewById(R.id.error_hint);

		// The window has a fixed scaled size of 800 by 480; the background size read above is not
		// used for it.
		PopupWindow popupWindow = new PopupWindow(popupWindow_view, 
				ScreenUtils.scaleX(800), ScreenUtils.scaleY(480), false);
		return popupWindow;
	}

	public void bindListeners() {
		// One listener instance serves both buttons and tells them apart by comparing the clicked
		// view.
		IntegralChangeClickListener listener = new IntegralChangeClickListener(this);
		exitButton.setOnClickListener(listener);
		submitButton.setOnClickListener(listener);
		exitButton.setOnTouchListener(TouchFeedbackListener.getInstance());
		submitButton.setOnTouchListener(TouchFeedbackListener.getInstance());
	}

}
