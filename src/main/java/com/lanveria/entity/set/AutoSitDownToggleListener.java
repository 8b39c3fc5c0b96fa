/*
 * Reacts to the auto sit-down switch by saving its state under the "automatic" key and passing it
 * to MessageCenter; loadSettings reads that key with a default of true.
 */
package com.lanveria.entity.set;

import com.lanveria.common.CheckedChangeListener;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.message.MessageCenter;

class AutoSitDownToggleListener implements CheckedChangeListener {
    final SetActivity activity;

    AutoSitDownToggleListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean b) {
        if (b) {
            com.umeng.analytics.b.g(activity, "btn_进房间自动坐下",
                    "进房间自动坐下");
        }
        PrefsCache.putBoolean("automatic", b);
        MessageCenter.getInstance().setAutoSitDown(b);
    }
}
