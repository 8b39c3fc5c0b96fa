/*
 * Loads the content of one huodong tab off the UI thread and then updates the activity's views.
 * For the id "mianfei", the background step stores a fetched promo list on the activity, and the
 * UI step then sets a new ActivityListAdapter over it. For any other id, an Act.getAward request
 * is sent and handed to huodongManager, and the UI step sets the reward button from the task's
 * type or from the manager's reward state. Both paths end by selecting the given tab and applying
 * the given scale.
 */
package com.lanveria.entity.huodong;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class HuodongLoadTask extends BackgroundTask {

	PhpResponse request = new PhpResponse();
	PhpRequest requestSender = new PhpRequest();
	/**
	 * The stored version is read once, when the task is constructed, not when it runs.
	 */
	String version = PrefsCache.getString("huodong_version", "");

	private final int tabIndex;
	private final String huodongId;
	private final int type;
	private final float viewScale;

	final ManyGameHuoDongActivity activity;

	HuodongLoadTask(ManyGameHuoDongActivity activity, String id, int type,
			int tabIndex, float scale) {
		super();
		this.activity = activity;
		this.huodongId = id;
		this.type = type;
		this.tabIndex = tabIndex;
		this.viewScale = scale;
	}

	
	@Override
	public void doInBackground() {
		// The list is assigned in the background step but used by the adapter only in
		// onPostExecute, which runs afterwards.
		if (this.huodongId.equals("mianfei")) {
			activity.promoList = PromoApi.fetchPromoList();
		} else {
			TreeMap<String, Object> post = new TreeMap<String, Object>();
			post.put("actID", HuodongLoadTask.this.huodongId);
			post.put("isGetAward", 0);
			post.put("actVer", "2.1");
			// aVersion is sent only when a version has been stored; an empty stored value leaves
			// the key out.
			if (!version.equals("")) {
				post.put("aVersion", version);
			}
			requestSender.setMode(0);
			requestSender.send(request, "Act.getAward", post, 10000);
			activity.huodongManager.sendRequest(request);
		}
	}
	@Override
	public void onPostExecute() {
		if (HuodongLoadTask.this.huodongId.equals("mianfei")) {
			activity.listView.setAdapter(new ActivityListAdapter(activity,
					activity));
			activity.loadingView.setVisibility(View.GONE);
		} else {
			activity.loadingView.setVisibility(View.GONE);

			// Type 1 always enables the button, whatever the reward state is.
			if (HuodongLoadTask.this.type == 1) {
				activity.rewardButton.setVisibility(View.VISIBLE);
				activity.rewardButton.setEnabled(true);
				activity.rewardButton.setBackgroundResource(R.drawable.green_button_9);
			} else {
				activity.rewardButton.setVisibility(View.VISIBLE);
				// State 0 leaves the button visible but disabled and gray, state 2 hides it, and
				// state 1 enables it in green; any other state keeps whatever enabled state and
				// background the button already had.
				if (activity.huodongManager.getRewardState() == 0) {
					activity.rewardButton.setEnabled(false);
					activity.rewardButton
							.setBackgroundResource(R.drawable.gray_button_9);
				} else if(activity.huodongManager.getRewardState() == 2){
					activity.rewardButton.setVisibility(View.GONE);
				}else if (activity.huodongManager.getRewardState() == 1) {
					activity.rewardButton.setVisibility(View.VISIBLE);
					activity.rewardButton.setEnabled(true);
					activity.rewardButton
							.setBackgroundResource(R.drawable.green_button_9);

				}
			}
		}
		// The tab is selected before the scale is applied, and the scale is stored on the activity
		// last.
		activity.selectTab(HuodongLoadTask.this.tabIndex);
		activity.applyScale(HuodongLoadTask.this.viewScale);
		activity.scale = HuodongLoadTask.this.viewScale;
	}

	@Override
	public void onCancelled() {
		
	}
}
