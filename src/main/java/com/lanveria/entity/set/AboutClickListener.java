/*
 * Click handler that swaps the settings screen for AboutActivity.
 */
package com.lanveria.entity.set;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements View.OnClickListener {
    final SetActivity activity;

    AboutClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 切换至关于页面
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
        // Finishing takes the settings screen off the back stack, so leaving About does not return
        // here.
        activity.finish();
    }
}
