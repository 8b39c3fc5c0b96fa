/*
 * Handles a tap on the check-version row: a lastIndex of -1 in LanveriaApp only shows the
 * R.string.latestversion banner, and any other value opens CheckVersionActivity without finishing
 * settings.
 */
package com.lanveria.entity.set;

import android.content.Intent;
import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.entity.checkversion.CheckVersionActivity;
import com.lanveria.entity.checkversion.VersionLogger;

class CheckVersionClickListener implements View.OnClickListener {
    final SetActivity activity;

    CheckVersionClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.umeng.analytics.b.g(activity, "btn_downloadButton",
                "点击下载");
        // Logs the three LanveriaApp statics lastIndex, defaultText and emptyText before a branch
        // is chosen.
        VersionLogger.e("checkVersio","LanveriaApp.checkUpdata = "+LanveriaApp.lastIndex+", LanveriaApp.desc = "+LanveriaApp.defaultText+", LanveriaApp.newVersionUrl = "+LanveriaApp.emptyText);
        if(LanveriaApp.lastIndex == -1){
            LanveriaApp.getInstance().showBanner(activity.getString(R.string.latestversion));
        } else {
            // Set before startActivity, so the static already holds false when
            // CheckVersionActivity is created.
            CheckVersionActivity.autoDownload = false;
            Intent intent = new Intent(activity, CheckVersionActivity.class);
            activity.startActivity(intent);
        }
    }
}
