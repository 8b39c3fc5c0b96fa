/*
 * Reacts to the result of a questionnaire submission made through QuestionnairePopup. reset starts
 * a reward request, with a RewardListener, for the activity's actionName, rewardType and
 * rewardCount. The four other outcomes that are handled each show the same confirmation popup,
 * built from huodongManager's reward message with leave and rewrite buttons, and differ only in
 * the dialog callback they attach. load does nothing.
 */
package com.lanveria.entity.huodong;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.solratro.ConfirmPopupWindow;

class QuestionnaireListener implements ServiceCallback {

	final ManyGameHuoDongActivity activity;

	QuestionnaireListener(ManyGameHuoDongActivity aty) {
		super();
		this.activity = aty;
	}

	@Override
	public void onFailure(int code, String message) {
		// Every popup here uses id 444, so each new one is registered under the same id as any
		// earlier one.
		this.activity.showPopup(444, new ConfirmPopupWindow(this.activity,
				this.activity.huodongManager.getRewardMessage(), this.activity.getString(R.string.questionnaire_leave), this.activity.getString(R.string.questionnaire_rewrite),
				new QuestionnaireCancelCallback(this)));
	}

	@Override
	public void reset() {
		// The reward request reads actionName, rewardType and rewardCount from the activity when
		// reset runs, so those fields must already be set.
		this.activity.huodongManager.requestReward(new RewardListener(
				this.activity), this.activity.actionName,
				this.activity.rewardType, this.activity.rewardCount);
	}

	@Override
	public void remove2(String message) {
		this.activity.showPopup(444, new ConfirmPopupWindow(this.activity,
				this.activity.huodongManager.getRewardMessage(), this.activity.getString(R.string.questionnaire_leave), this.activity.getString(R.string.questionnaire_rewrite),
				new QuestionnaireRewriteCallback(this)));
	}

	@Override
	public void save() {
		this.activity.showPopup(444, new ConfirmPopupWindow(this.activity,
				this.activity.huodongManager.getRewardMessage(), this.activity.getString(R.string.questionnaire_leave), this.activity.getString(R.string.questionnaire_rewrite),
				new QuestionnaireLeaveCallback(this)));
	}

	@Override
	public void saveItem(String message) {
		this.activity.showPopup(444, new ConfirmPopupWindow(this.activity,
				this.activity.huodongManager.getRewardMessage(), this.activity.getString(R.string.questionnaire_leave), this.activity.getString(R.string.questionnaire_rewrite),
				new QuestionnaireRetryCallback(this)));
	}

	@Override
	public void load(String message) {
	}

}
