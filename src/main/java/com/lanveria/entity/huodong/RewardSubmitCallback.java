/*
 * Passes the four fields entered in the integral form on to huodongManager.submitIntegral,
 * together with the activity's actionName.
 */
package com.lanveria.entity.huodong;

import com.solratro.IntegralSubmitCallback;

class RewardSubmitCallback implements IntegralSubmitCallback {

	final RewardListener parent;

	RewardSubmitCallback(RewardListener p) {
		super();
		this.parent = p;
	}

	@Override
	public void onSubmit(String bm_name, String bm_phone, String bm_qq, String bm_address) {
		this.parent.activity.huodongManager.submitIntegral(this.parent.activity.actionName, bm_name, bm_phone, bm_qq, bm_address);
	}

}
