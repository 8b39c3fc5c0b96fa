/*
 * Handles a task reward claim that may need a verification step. Error 2001 opens a VerifyPopup
 * built from taskTitle and taskArray. Its TaskResultListener resends the claim with the entered
 * code, and later results come back to this same object. Success hides the dialog and updates the
 * task list like DailyRewardCallback. Every callback re-enables the claimed row's button.
 */
package com.solratro;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.message.MessageCenter;
import com.lanveria.common.Logger;

import org.json.JSONArray;

/**
 * 获取任务回调接口类
 */

public class TaskRewardCallback implements ServiceCallback {

	final BoxTaskPopup popup;
	public int mode;
	int position;
	public int errorCode;
	/**
	 * Created on the first 2001 error. It is kept across resubmits until a success clears it.
	 */
	private VerifyPopup loadingDialog;
	public String taskTitle;
	public JSONArray taskArray;

	public TaskRewardCallback(BoxTaskPopup popup, int i) {
		this.popup = popup;
		position = i;
	}

	@Override
	public void reset() {

		Logger.d(this, "onSucceed");
		// Dropping the dialog means a later 2001 error builds a new one.
		if (loadingDialog != null) {
			loadingDialog.hide();
			loadingDialog = null;
		}

		// Only mode 0 counts as a real award. Other modes show a failure toast but still update
		// the task list below.
		if (mode == 0) {
			LanveriaApp.getInstance().showToast(
					LanveriaApp
							.getInstance()
							.getString(R.string.room_task_tips)
							.replace(
									"#",
									" $"
											+ MessageCenter.getInstance()
													.getEveryDayAcca() + " "
											+ LanveriaApp.getInstance().getString(
													R.string.tool_pay_yxb)));
			MessageCenter.getInstance().setTaskStatus(0);

			if (popup.roomActivity.getSocket() != null) {

				popup.roomActivity.getSocket().refreshUserInfo();

			}

		} else {
			LanveriaApp.getInstance().showToast(
					LanveriaApp.getInstance().getString(R.string.fail));
		}
		MessageCenter.getInstance().taskUpdated = true;
		popup.enableButton(position + 1);

		// Same rule as the daily reward: more than two tasks means a local removal, two or fewer
		// means a reload from the server.
		if (MessageCenter.getInstance().getTaskList().size() > 2) {
			MessageCenter.getInstance().getTaskList().remove(position);
			popup.refreshRewardViews();
		} else {
			popup.loadRewards(true);
		}

	}

	@Override
	public void save() {

		Logger.d(this, "onFailed");
		if (loadingDialog != null) {
			// An open verification dialog returns to its retry state on each failure path.
			loadingDialog.onVerifyRetry();
		}
		LanveriaApp.getInstance().showToast(
				LanveriaApp.getInstance().getString(R.string.fail));
		popup.enableButton(position + 1);

	}

	@Override
	public void remove2(String str) {

		Logger.d(this, "onJsonError");
		if (loadingDialog != null) {
			loadingDialog.onVerifyRetry();
		}
		LanveriaApp.getInstance().showToast(
				LanveriaApp.getInstance().getString(R.string.json_err));
		popup.enableButton(position + 1);

	}

	@Override
	public void saveItem(String str) {
		Logger.d(this, "onNetWorkError");
		if (loadingDialog != null) {
			loadingDialog.onVerifyRetry();
		}
		LanveriaApp.getInstance().showToast(
				LanveriaApp.getInstance().getString(R.string.network_err));
		popup.enableButton(position + 1);
	}

	@Override
	public void onFailure(int statusCode, String str) {

		Logger.d(this, "onUserDefineError");
		// The branch depends on the errorCode field set by the caller; the statusCode argument is
		// not read.
		if (errorCode == 2001) {
			
				// The dialog is created once and reused if 2001 occurs again.
				if (loadingDialog == null) {
					loadingDialog = new VerifyPopup(popup.getActivity(), taskTitle, taskArray);
				}
				loadingDialog.setListener(new TaskResultListener(this));
				loadingDialog.show();
			

		} else if (errorCode == 2002) {
			// A wrong code is only reported if a dialog is already open.
			if (loadingDialog != null) {
				loadingDialog.onVerifyFail();
				loadingDialog.show();
			}
		} else if (errorCode == 2000) {
			// Error 2000 shows the text passed in str directly.
			LanveriaApp.getInstance().showToast(str);
		} else {
			MessageCenter.getInstance().setTaskStatus(0);
			LanveriaApp.getInstance().showToast(
					LanveriaApp.getInstance().getString(R.string.fail));
		}
		popup.enableButton(position + 1);
	}

	@Override
	public void load(String str) {

		if (loadingDialog != null) {
			loadingDialog.onVerifyRetry();
		}
		Logger.d(this, "onAbort");
		popup.enableButton(position + 1);
	}

}
