/*
 * A queued app message that, when delivered, clicks the first tab of the payment popup's activity,
 * ignoring the message type and data.
 */
package com.solratro;

import com.lanveria.common.AppMessage;

class DelayedClickTask extends AppMessage {

	final ThirdPaymentPopup paymentPopup;

	DelayedClickTask(ThirdPaymentPopup paymentPopup, int messageType, Object messageData) {
		super(messageType, messageData);
		this.paymentPopup = paymentPopup;
	}

	@Override
	public void onMessage(int messageType, Object messageData) {
		paymentPopup.activity.tabView.getTab(0).performClick();
	}

}
