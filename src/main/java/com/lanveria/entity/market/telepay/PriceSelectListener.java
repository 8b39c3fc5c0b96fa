/*
 * Records which of the six amount buttons was tapped. It stores the amount in the activity's
 * shared price field, then unchecks every button and rechecks the tapped one so that only one
 * stays selected.
 */
package com.lanveria.entity.market.telepay;

import android.view.View;

class PriceSelectListener implements View.OnClickListener {
	final TelepayActivity activity;

	PriceSelectListener(TelepayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Views are matched by identity against the fields set in findViews; a click from any
		// other view changes nothing.
		if (view == activity.radioButton50) {
			activity.price = 50;
			// clearSelection must run before setChecked, because swapping the two calls would
			// leave nothing checked.
			activity.clearSelection();
			activity.radioButton50.setChecked(true);
		} else if (view == activity.radioButton200) {
			activity.price = 200;
			activity.clearSelection();
			activity.radioButton200.setChecked(true);
		} else if (view == activity.radioButton500) {
			activity.price = 500;
			activity.clearSelection();
			activity.radioButton500.setChecked(true);
		} else if (view == activity.radioButton1000) {
			activity.price = 1000;
			activity.clearSelection();
			activity.radioButton1000.setChecked(true);
		} else if (view == activity.radioButton1500) {
			activity.price = 1500;
			activity.clearSelection();
			activity.radioButton1500.setChecked(true);
		} else if (view == activity.radioButton2000) {
			activity.price = 2000;
			activity.clearSelection();
			activity.radioButton2000.setChecked(true);
		}
	}
}
