/*
 * Keeps the share-code OK button in step with the input field after each edit. Non-empty text
 * gives the button the green background and attaches the popup's click listener and the shared
 * touch listener. Empty text switches it to the gray background and removes both listeners, so the
 * button does nothing. The other two callbacks are left empty.
 */
package com.solratro;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;

class ShareCodeTextWatcher implements TextWatcher {
	final ShareCodePopup popup;
	private final View.OnTouchListener touchListener;

	ShareCodeTextWatcher(ShareCodePopup popup, View.OnTouchListener touchListener) {
		this.popup = popup;
		this.touchListener = touchListener;

	}

	@Override
	public void afterTextChanged(Editable s) {
		if (!TextUtils.isEmpty(s.toString())) {
			Drawable drawable = LanveriaApp.getInstance().getResources().getDrawable(R.drawable.green_button_9);
			this.popup.okButton.setBackgroundDrawable(drawable);
			this.popup.okButton.setOnClickListener(this.popup.clickListener);
			this.popup.okButton.setOnTouchListener(this.touchListener);
		} else {
			Drawable drawable = LanveriaApp.getInstance().getResources().getDrawable(R.drawable.gray_button_9);
			this.popup.okButton.setBackgroundDrawable(drawable);
			this.popup.okButton.setOnClickListener(null);
			this.popup.okButton.setOnTouchListener(null);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
