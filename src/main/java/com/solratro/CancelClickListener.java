/*
 * Closes the sign-up popup on a cancel tap, ignoring taps that AccountUtil.isFastClick reports as
 * too rapid.
 */
package com.solratro;

import android.view.View;

import com.lanveria.common.AccountUtil;

class CancelClickListener implements View.OnClickListener {
	final BuyChipWindow owner;

	CancelClickListener(BuyChipWindow owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (!AccountUtil.isFastClick()) {
			owner.close();
		}
	}
}
