package com.lanveria.common;

import android.content.DialogInterface;
import android.widget.EditText;

import com.lanveria.constants.PHPCMDConstants;

class UrlInputListener implements DialogInterface.OnClickListener {
	final LanveriaActivity activity;
	private final EditText input;
	
	UrlInputListener(LanveriaActivity act, EditText edit) {
		this.activity = act;
		this.input = edit;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 手动输入服务器地址
		PHPCMDConstants.CURRENT_URL = "http://" + input.getText().toString();
	}
}
