/*
 * Handles the OK button. Once an amount has been chosen, it looks up the product id and shows the
 * payment popup; otherwise it shows a short toast.
 */
package com.lanveria.entity.market.telepay;

import android.view.View;
import android.widget.Toast;

import com.solratro.TelepayPopup;

class PayConfirmListener implements View.OnClickListener {
	final TelepayActivity activity;

	PayConfirmListener(TelepayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// price starts at 0 and only PriceSelectListener raises it, so this branch catches OK
		// pressed before any choice.
		if (activity.price > 0) {
			int productId = this.activity.getProductId(activity.price);
			activity.showPopup(TelepayActivity.DIALOG_TELEPAY, new TelepayPopup(activity,
					productId));
		} else
			Toast.makeText(activity, "\u8acb\u9078\u64c7\u5132\u503c\u984d\u5ea6", Toast.LENGTH_SHORT).show();
	}

}
