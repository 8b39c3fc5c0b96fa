/*
 * Removes a one-off image from the R.id.hool container and clears its background through the
 * activity's backgroundHelper. It then writes an incremented open_times value to PrefsCache and
 * shows the search notice.
 */
package com.lanveria.entity.halllist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.utils.PrefsCache;

/**
 * 删除某个view的监听器
 */
class RemoveImageClickListener implements View.OnClickListener {

    /**
     * 外部类的对象
     */
    final HallListActivity activity;
    /**
     * 要删除的view
     */
    private final ImageView image;

    RemoveImageClickListener(HallListActivity activity, ImageView image) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void onClick(View view) {
        RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.hool);
        layout.removeView(image);
        activity.backgroundHelper.clearBackground(image);
        PrefsCache.enableReads = false;
        // The value written is cacheVersion plus one; for example, a cacheVersion of 3 stores 4
        // under open_times. enableReads has already been cleared by the line above.
        PrefsCache.putInt("open_times", PrefsCache.cacheVersion + 1);
        activity.showSearchNotice();
    }
}
