/*
 * Shows a two-button confirmation popup with a message supplied by the caller. createPopupWindow
 * inflates the layout and stores the views, then sets the message, then binds the buttons. That
 * order matters because bindData and bindListeners use the fields that buildPopupWindow assigns.
 * The button labels come from app string resources.
 */
package com.solratro;

import android.content.Context;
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

public class ExitConfirmPopup extends BasePopup {
	private Button cancelButton;
	private String message;
	private TextView messageView;
	private Button okButton;

	public ExitConfirmPopup(LanveriaActivity activity, String message,
			DialogResultListener dialogResultListener) {
		super(activity, dialogResultListener);
		this.message = message;
	}

	@Override
	public PopupWindow createPopupWindow() {
		PopupWindow popupWindow = buildPopupWindow();
		bindData();
		bindListeners();
		return popupWindow;
	}

	@Override
	public void onClose() {

	}

	public PopupWindow buildPopupWindow() {
		LayoutInflater layoutInflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = layoutInflater.inflate(R.layout.popupexit, null,
				false);
		contentView.setFocusableInTouchMode(true);
		View frameView = contentView.findViewById(R.id.messagebg);
		// The window takes its size from the layout params of the messagebg view, so that view's
		// declared width and height decide the popup's size.
		int height = frameView.getLayoutParams().height;
		int width = frameView.getLayoutParams().width;
		// The final false creates the window as not focusable.
		PopupWindow popupWindow = new PopupWindow(contentView, width, height,
				false);
		okButton = (Button) contentView.findViewById(R.id.BtnOK);
		okButton.setText(LanveriaApp.getInstance().getString(R.string.use));
		cancelButton = (Button) contentView.findViewById(R.id.BtnCancel);
		cancelButton.setText(LanveriaApp.getInstance().getString(R.string.market_unuser));
		messageView = (TextView) contentView.findViewById(R.id.textTest);

		return popupWindow;
	}

	public void bindData() {
		messageView.setText(message);
	}

	public void bindListeners() {
		// Each button is bound with true and its own index: 0 for OK and 1 for cancel.
		bindButton(okButton, true, 0);
		bindButton(cancelButton, true, 1);
	}

}
