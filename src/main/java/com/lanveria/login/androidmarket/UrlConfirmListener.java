package com.lanveria.login.androidmarket;

import android.content.DialogInterface;
import android.widget.EditText;

import com.lanveria.common.utils.PrefsCache;
import com.lanveria.constants.PHPCMDConstants;

class UrlConfirmListener implements DialogInterface.OnClickListener {

	final LoginAndroidMarketActivity activity;
	private final EditText urlInput;

	UrlConfirmListener(LoginAndroidMarketActivity act, EditText et) {
		activity = act;
		urlInput = et;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String na = urlInput.getText().toString();
		PHPCMDConstants.CURRENT_URL = "http://" + na;
		PrefsCache.putString("myDefaultUrl", na);
	}

}
