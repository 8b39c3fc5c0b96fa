/*
 * Click handler that re-applies the payment popup's current selection by passing the popup's own
 * selectedPaymentId back to selectPayment, whichever view was clicked.
 */
package com.solratro;

import android.view.View;

import com.lanveria.common.AccountUtil;

class PaymentSelectListener implements View.OnClickListener {

	PaymentSelectListener(ThirdPaymentPopup thirdPaymentPopup) {
		this.paymentPopup = thirdPaymentPopup;
	}

	final ThirdPaymentPopup paymentPopup;

	@Override
	public void onClick(View v) {
		if (AccountUtil.isFastClick()) {
			return;
		}
		paymentPopup.selectPayment(paymentPopup.selectedPaymentId);
		
	}

}
