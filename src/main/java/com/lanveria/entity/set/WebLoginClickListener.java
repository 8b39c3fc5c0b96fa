/*
 * Opens ScanToLoginActivity from the hidden settings row, which bindListeners wires up only when
 * MessageCenter has messages, and finishes settings so back does not return to it.
 */
package com.lanveria.entity.set;

import android.content.Intent;
import android.view.View;

import com.lanveria.entity.zxing.ScanToLoginActivity;

class WebLoginClickListener implements View.OnClickListener {
    final SetActivity activity;

    WebLoginClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.umeng.analytics.b.g(activity, "btn_loginweb", "登录网页版(设置)");
        Intent intent = new Intent();
        intent.setClass(activity, ScanToLoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
