/*
 * Opens the privacy policy page: type 1 makes SetActivity.openAgreement pick a policy page and
 * close settings.
 */
package com.lanveria.entity.set;

import android.view.View;

class PrivacyPolicyClickListener implements View.OnClickListener {
    final SetActivity activity;

    PrivacyPolicyClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAgreement(1);
    }
}
