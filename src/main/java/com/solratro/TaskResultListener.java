/*
 * Connects the verification popup back to the task reward claim. A submitted code reruns the claim
 * with the same TaskRewardCallback, so the outcome reaches the callback that still holds the
 * dialog. Hiding the window shows a try-again toast.
 */
package com.solratro;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.dorraro.RoomActivity;

class TaskResultListener implements VerifyListener {

	final TaskRewardCallback taskCallback;

	TaskResultListener(TaskRewardCallback taskCallback) {
		this.taskCallback = taskCallback;
	}

	@Override
	public void submitCode(String code) {

		taskCallback.popup.roomHelper.runWithDialog(taskCallback.popup.getActivity(),
				taskCallback, code);

	}

	@Override
	public void hideWindow() {
		LanveriaApp.getInstance().showToast(
				((RoomActivity) taskCallback.popup.getActivity())
						.getString(R.string.try_again));
	}
}
