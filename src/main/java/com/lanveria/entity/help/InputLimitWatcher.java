/*
 * Watches the feedback text box and warns once when its length goes past 200 characters, using
 * SupportActivity.inputWithinLimit as the shared flag.
 */
package com.lanveria.entity.help;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;

class InputLimitWatcher implements TextWatcher {
	final SupportActivity support;
	private CharSequence wordNum;

	InputLimitWatcher(SupportActivity support) {
		this.support = support;
	}

	@Override
	public void afterTextChanged(Editable arg0) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		wordNum = s;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reaching exactly 200 re-arms the warning, and going past 200 while armed shows the
		// banner and disarms it. So typing to 201 warns but 202 does not, and text is never cut
		// here.
		if (s.length() == 200) {
			support.inputWithinLimit = true;
			Logger.d(this, "输入字数为：200 fla:" + support.inputWithinLimit);
		} else {
			if (s.length() > 200) {
				// 不能输入
				if (support.inputWithinLimit) {

					LanveriaApp.getInstance().showBanner(support.getString(R.string.help_input_move));
					support.inputWithinLimit = false;
					Logger.d(this, "输入字数为：200 fla:"
							+ support.inputWithinLimit);
				}
			}
		}
	}

}
