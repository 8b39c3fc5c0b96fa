/*
 * Opens the terms page; openAgreement treats 2, like any value except 1, as the terms.
 */
package com.lanveria.entity.set;

import android.view.View;

class TermsClickListener implements View.OnClickListener {
    final SetActivity activity;

    TermsClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAgreement(2);
    }
}
