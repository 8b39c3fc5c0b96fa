/*
 * Click listener that finishes its UpdateActivity, leaving the update screen without opening
 * anything.
 */
package com.lanveria.common;

import android.view.View;

class UpdateCloseListener implements View.OnClickListener {
	final UpdateActivity activity;
	UpdateCloseListener(UpdateActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// 跳过更新，关闭页面
		this.activity.finish();
	}
}
