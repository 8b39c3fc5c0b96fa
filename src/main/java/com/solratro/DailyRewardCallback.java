/*
 * Handles the result of claiming a task reward. On success, it drops the claimed task or reloads
 * the list, refreshes the user info and shows a toast naming the reward. The failure callbacks
 * show a message chosen by mode, or nothing. Every callback re-enables the claimed row's button.
 */
package com.solratro;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.message.MessageCenter;

/**
 * 领取任务奖励后的回调
 */

public class DailyRewardCallback implements ServiceCallback {

	/**
	 * The value 2 makes save and remove2 show the first-claim message instead of the generic
	 * error.
	 */
	public int mode;
	/**
	 * Set by the caller. It must be non-null before reset runs, because it is compared with
	 * equals.
	 */
	public String rewardAmount;
	private String propsText;
	private int position;
	final BoxTaskPopup popup;

	public DailyRewardCallback(BoxTaskPopup popup, int i, String s) {
		this.popup = popup;
		position = i;
		propsText = s;
	}

	@Override
	public void reset() {

		popup.enableButton(position + 1);

		// With more than two tasks, the claimed one is removed locally and the next one moves up.
		// For example, claiming index 0 of three shows the former tasks 1 and 2. With two or
		// fewer, a fresh list is requested.
		if (MessageCenter.getInstance().getTaskList().size() > 2) {
			MessageCenter.getInstance().getTaskList().remove(position);
			popup.refreshRewardViews();
		} else {
			popup.loadRewards(true);
		}

		if (popup.roomActivity.getSocket() != null) {
			popup.roomActivity.getSocket().refreshUserInfo();
		}

		String tips = LanveriaApp.getInstance()
				.getString(R.string.room_task_tips);

		// The "#" in the tip text is replaced. Amount "50" with no props gives "$50 <currency>".
		// Props alone give just the props. Both give "$50 <currency> <props>". When both are
		// empty, the tip keeps its "#" unchanged.
		if (propsText.equals("") || rewardAmount.equals("")) {
			if (propsText.equals("") && !rewardAmount.equals("")) {
				tips = tips.replace("#", "$" + rewardAmount + " "
						+ LanveriaApp.getInstance().getString(R.string.tool_pay_yxb));
			} else if (!propsText.equals("") && rewardAmount.equals("")) {
				tips = tips.replace("#", propsText);
			}
		} else {
			tips = tips.replace("#", "$" + rewardAmount + " "
					+ LanveriaApp.getInstance().getString(R.string.tool_pay_yxb) +" " +propsText);
		}

		LanveriaApp.getInstance().showToast(tips);

	}

	@Override
	public void save() {
		if (mode == 2) {
			LanveriaApp.getInstance().showToast(
					LanveriaApp.getInstance().getString(R.string.dailyaward_first));

		} else {
			LanveriaApp.getInstance().showToast(
					LanveriaApp.getInstance().getString(R.string.fail));
		}
		popup.enableButton(position + 1);

	}

	@Override
	public void remove2(String str) {
		if (mode == 2) {
			LanveriaApp.getInstance().showToast(
					LanveriaApp.getInstance().getString(R.string.dailyaward_first));

		} else {
			LanveriaApp.getInstance().showToast(
					LanveriaApp.getInstance().getString(R.string.json_err));
		}
		popup.enableButton(position + 1);
	}

	@Override
	public void saveItem(String str) {
		popup.enableButton(position + 1);
	}

	@Override
	public void onFailure(int statusCode, String str) {
		popup.enableButton(position + 1);
	}

	@Override
	public void load(String str) {
		popup.enableButton(position + 1);

	}

}
