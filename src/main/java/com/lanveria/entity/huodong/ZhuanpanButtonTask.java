/*
 * Fetches the reward state for one huodong id off the UI thread, then opens the popup that matches
 * the task. The background step sends the same Act.getAward request as HuodongLoadTask and hands
 * the response to huodongManager. The UI step enables the reward button in green. With
 * showZhuanpan set, it copies the reward state into MessageCenter and shows a LotteryPopup;
 * otherwise it shows a QuestionnairePopup, but only when questions and actionName are both set.
 */
package com.lanveria.entity.huodong;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.Logger;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;
import com.solratro.LotteryPopup;
import com.solratro.QuestionnairePopup;

import java.util.TreeMap;

class ZhuanpanButtonTask extends BackgroundTask {
	
	PhpResponse request = new PhpResponse();
	PhpRequest requestSender = new PhpRequest();
	/**
	 * The stored version is read once, when the task is constructed, and is sent as aVersion only
	 * when it is not empty.
	 */
	String version = PrefsCache.getString("huodong_version", "");

	private final String huodongId;
	private final boolean showZhuanpan;
	private final int index;

	final ManyGameHuoDongActivity activity;
	ZhuanpanButtonTask(ManyGameHuoDongActivity activity, String id, boolean showZhuanpan, int currentTab) {
		super();
		this.activity = activity;
		this.huodongId = id;
		this.showZhuanpan = showZhuanpan;
		this.index = currentTab;
	}
	@Override
	public void doInBackground() {
		Logger.d(this, "setHuodongButton huodongid:" + this.huodongId);
	    TreeMap<String, Object> post = new TreeMap<String, Object>();
		post.put("actID", this.huodongId);
		post.put("isGetAward", 0);
		post.put("actVer", "2.1");
		if (!version.equals("")) {
			post.put("aVersion", version);
		}
		requestSender.setMode(0);
		requestSender.send(request, "Act.getAward", post, 10000);
		activity.huodongManager.sendRequest(request);
	}
	@Override
	public void onPostExecute() {
		// The button is enabled in green before the reward state is looked at; neither popup path
		// changes it afterwards.
		activity.rewardButton.setVisibility(View.VISIBLE);
		activity.rewardButton.setEnabled(true);
		activity.rewardButton.setBackgroundResource(R.drawable.green_button_9);
		Logger.d(this, "setZhuanpanButton huodongManager.getIscangetreward():" + activity.huodongManager.getRewardState());
		// States 0 and 2 clear canGetReward and state 1 sets it; any other state leaves the
		// previous value in place.
		if (this.showZhuanpan) {
			if (activity.huodongManager.getRewardState() == 0) {
				MessageCenter.getInstance().canGetReward = false;
			} else if (activity.huodongManager.getRewardState() == 1) {
				MessageCenter.getInstance().canGetReward = true;
			} else if(activity.huodongManager.getRewardState() == 2){
				MessageCenter.getInstance().canGetReward = false;
			}
			activity.showPopup(110, new LotteryPopup(activity, activity.gameId,
					activity.actionName, index, activity.rewardCount,
					activity.huodongManager.getRewardRequester()));
		} else {
			// Without questions or an actionName, no popup is shown, and the button stays enabled
			// from the steps above.
			if (activity.questions != null && activity.actionName != null) {
				activity.showPopup(
						120,
						new QuestionnairePopup(activity, activity.huodongManager, activity.questions,
								activity.actionName, new QuestionnaireListener(activity), 
								activity.huodongManager.getRewardState() == 1 ? true : false,
										activity.huodongManager.getRewardRequester()));
			}
		}
	}
	@Override
	public void onCancelled() {
		
	}
}
