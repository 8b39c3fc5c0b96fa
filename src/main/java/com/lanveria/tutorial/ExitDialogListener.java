/*
 * Handles the answer from the tutorial's exit confirmation popup. Result 0 passes a confirm-named
 * string pair to b.g, chosen by TutorialProgress.percent, and then calls activity.back(). Any
 * other result passes a cancel-named pair and stays in the tutorial. Only percent values 32, 66
 * and 100 lead to a b.g call; other values skip it.
 */
package com.lanveria.tutorial;

import com.lanveria.common.DialogResultListener;
import com.lanveria.tutorial.entity.TutorialProgress;

class ExitDialogListener implements DialogResultListener {

	final TutorialActivity activity;

	ExitDialogListener(TutorialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int requestCode, int result) {
		if (result == 0) {

			if (TutorialProgress.getInstance().percent == 32) {
				com.umeng.analytics.b.g(activity, "btn_33exit_sure", "新手教程33%退出点击确认");
			} else if (TutorialProgress.getInstance().percent == 66) {
				com.umeng.analytics.b.g(activity, "btn_66exit_sure", "新手教程66%退出点击确认");
			} else if (TutorialProgress.getInstance().percent == 100) {
				com.umeng.analytics.b.g(activity, "btn_100exit_sure", "新手教程100%退出点击确认");
			}

			// back() sets ChatController state to 0, starts HallActivity and finishes the tutorial
			// activity.
			activity.back();
		} else {

			if (TutorialProgress.getInstance().percent == 32) {
				com.umeng.analytics.b.g(activity, "btn_33exit_cancel", "新手教程33%退出点击取消");
			} else if (TutorialProgress.getInstance().percent == 66) {
				com.umeng.analytics.b.g(activity, "btn_66exit_cancel", "新手教程66%退出点击取消");
			} else if (TutorialProgress.getInstance().percent == 100) {
				com.umeng.analytics.b.g(activity, "btn_100exit_cancel", "新手教程100%退出点击取消");
			}

		}
	}
}
