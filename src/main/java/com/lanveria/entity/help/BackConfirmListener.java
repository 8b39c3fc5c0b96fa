/*
 * Handles the leave-page dialog's answer: a confirm value of 1 frees the picked screenshot bitmap
 * and then leaves the feedback screen.
 */
package com.lanveria.entity.help;

import com.lanveria.common.DialogResultListener;

class BackConfirmListener implements DialogResultListener {

	final SupportActivity support;

    BackConfirmListener(SupportActivity support) {
		this.support = support;
	}

	@Override
	public void onResult(int id, int confirm) {
		if (confirm == 1) {
			// 直接返回
			support.recycleImage();
			support.back();
		}
	}
	
}
