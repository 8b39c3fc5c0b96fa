/*
 * Handles the submit and exit buttons of IntegralChangePopup. Submit checks the form fields in
 * order, shows the first error found in the owner's hint view and stops there. Otherwise it passes
 * the values to the callback, stores them for pre-filling next time, and closes the popup. Exit
 * just closes. Fast repeated clicks are ignored.
 */
package com.solratro;

import android.text.TextUtils;
import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.login.LoginType;

class IntegralChangeClickListener implements View.OnClickListener {
	
	final IntegralChangePopup owner;

	IntegralChangeClickListener(IntegralChangePopup integralchangepopup) {
		owner = integralchangepopup;
	}

	@Override
	public void onClick(View v) {
		// 防止快速连击
		if (AccountUtil.isFastClick()) {
			return;
		}
		if (v.equals(owner.submitButton)) {
			com.umeng.analytics.b.g(owner.activity, "Button-\u786E\u5b9A\u63d0\u4ea4(\u6d3b\u52a8\u8bdd\u8d39)", 
					"\u786E\u5b9A\u63d0\u4ea4(\u6d3b\u52a8\u8bdd\u8d39)");
			String areaCode = owner.areaCodeEdit.getText().toString();
			String phone = owner.phoneEdit.getText().toString();
			String email = owner.emailEdit.getText().toString();
			String desc = owner.descEdit.getText().toString();
			
			// The area code is required unless the login method is LoginType.SINA; the same hint
			// string is used as for a missing phone or email.
			if (LanveriaApp.getLoginMethod() != LoginType.SINA && TextUtils.isEmpty(areaCode)) {
				owner.errorHint.setText(owner.activity.getString(
						R.string.integral_error_hint_01));
				owner.errorHint.setVisibility(View.VISIBLE);
				return;
			}

			if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(email)) {
				owner.errorHint.setText(owner.activity.getString(
						R.string.integral_error_hint_01));
				owner.errorHint.setVisibility(View.VISIBLE);
				return;
			}
			if (!owner.isValidEmail(email)) {
				owner.errorHint.setText(owner.activity.getString(
						R.string.integral_error_hint_02));
				owner.errorHint.setVisibility(View.VISIBLE);
				return;
			}
			
			// getText().toString() does not return null, so this only guards the value passed to
			// the callback.
			if (desc == null) {
				desc = "";
			}
			

			// Values are saved for the next pre-fill only when a callback exists, but the popup
			// closes either way once validation passes.
			if (owner.callback != null) {
				owner.callback.onSubmit(areaCode, phone, email, desc);

				ImageCache.putString("integral_str1", areaCode);
				ImageCache.putString("integral_str2", phone);
				ImageCache.putString("integral_str3", email);
				ImageCache.putString("integral_str4", desc);
			}
			owner.close();
		} else if (v.equals(owner.exitButton)) {
			com.umeng.analytics.b.g(owner.activity, "Button-\u5173\u95ed(\u6d3b\u52a8\u8bdd\u8d39)", 
					"\u5173\u95ed(\u6d3b\u52a8\u8bdd\u8d39)");
			owner.close();
		}
	}
}
