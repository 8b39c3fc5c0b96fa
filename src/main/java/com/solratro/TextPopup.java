/*
 * A message popup with a main text, an optional second line and an OK button. All constructors
 * lead to the five-argument one, which defaults to size 0 and an empty second line.
 * createPopupWindow must call createWindow first, because it assigns the text views and button
 * that fillTexts and setupOkButton then use.
 */
package com.solratro;

import android.app.Activity;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.DialogResultListener;
import com.lanveria.common.TouchFeedbackListener;
import com.dorraro.config.NetworkConfig;

/**
 * 文本提示窗体，直接提示文本信息，没有任何可选操作
 */

public class TextPopup extends BasePopup {

	private String text;
	/**
	 * The defaults mean no second line and no size override.
	 */
	private String subText = "";
	private int textSize = 0;
	private TextView textView;
	private TextView subTextView;
	private Button okButton;

	public TextPopup(LanveriaActivity a, String text, DialogResultListener listener) {
		this(a, text, 0, "", listener);
	}

	public TextPopup(LanveriaActivity a, String text, String subText,
			DialogResultListener listener) {
		this(a, text, 0, subText, listener);
	}

	public TextPopup(LanveriaActivity a, String text, int textSize,
			DialogResultListener listener) {
		this(a, text, textSize, "", listener);
	}

	public TextPopup(LanveriaActivity a, String text, int textSize, String subText,
			DialogResultListener listener) {
		super(a, listener);
		this.text = text;
		this.textSize = textSize;
		this.subText = subText;
	}

	@Override
	public PopupWindow createPopupWindow() {
		PopupWindow pw = createWindow();
		fillTexts();
		setupOkButton();

		return pw;
	}

	@Override
	public void refreshView() {

	}

	public PopupWindow createWindow() {
		// 为popupwindow配置内容
		LayoutInflater mLayoutInflater = (LayoutInflater) getActivity()
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View layout = mLayoutInflater.inflate(R.layout.roomalertdialog, null,
				false);
		layout.setFocusableInTouchMode(true);
		View mContainer = layout.findViewById(R.id.edge);
		// The window takes its size from the layout params of the edge view; screentwidth holds
		// the height.
		int screentwidth = mContainer.getLayoutParams().height;
		int screenwidth = mContainer.getLayoutParams().width;
		PopupWindow pwindow = new PopupWindow(layout, screenwidth,
				screentwidth, false);
		pwindow.update();

		okButton = (Button) layout.findViewById(R.id.BtnOK);
		okButton.setOnTouchListener(TouchFeedbackListener.getInstance());

		textView = (TextView) layout.findViewById(R.id.textTest);
		subTextView = (TextView) layout.findViewById(R.id.textTest2);
		TextPaint tp = textView.getPaint();
		// The FB_* login methods get the compact text size from NetworkConfig, and all others get
		// the default size.
		switch (LanveriaApp.getLoginMethod()) {
			case FB_TL:
			case FB_ID:
			case FB_IT:
			case FB_DE:
			case FB_FR:
				
				tp.setTextSize(NetworkConfig.compactTextSize);
				break;
			default:
				tp.setTextSize(NetworkConfig.defaultTextSize);
				break;
			}
		return pwindow;
	}
	public void fillTexts() {

		textView.setText(text);
		// A textSize of 0 or less keeps the size chosen in createWindow. A positive value replaces
		// it in pixels.
		if (textSize > 0) {
			textView.getPaint().setTextSize(textSize);
		}

		// A null or empty second line leaves that view as inflated.
		if ((subText != null) && (!subText.equals("")))// 副标题设置
		{
			subTextView.setText(subText);
		}

	}

	public void setupOkButton() {
		bindButton(okButton, true, 0);
	}
}
