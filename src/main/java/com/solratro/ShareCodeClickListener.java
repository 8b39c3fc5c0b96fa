/*
 * Routes clicks in the share-code popup and ignores rapid repeat clicks reported by
 * AccountUtil.isFastClick. The scan button records an analytics event and opens the scanner, the
 * link switches to code input, close dismisses the popup, and OK records an event and submits the
 * code.
 */
package com.solratro;

import android.view.View;

import com.lanveria.common.AccountUtil;

class ShareCodeClickListener implements View.OnClickListener {
	final ShareCodePopup popup;

	ShareCodeClickListener(ShareCodePopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		if (AccountUtil.isFastClick()) {
			return;
		}
		if (v.equals(this.popup.scanButton)) {
			com.umeng.analytics.b.g(this.popup.hallActivity, "Button-二维码扫描(领取奖励)", "点击二维码扫描");
			this.popup.openScanner();

		} else if (v.equals(this.popup.exchangeLink)) {
			this.popup.showCodeInput();
		} else if (v.equals(this.popup.closeButton)) {
			this.popup.close();
		} else if (v.equals(this.popup.okButton)) {
			com.umeng.analytics.b.g(this.popup.hallActivity, "Button-确定兑换(领取奖励)", "点击确定兑换");
			this.popup.submitCode();
		}
	}

}
