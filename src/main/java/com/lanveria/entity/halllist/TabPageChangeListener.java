/*
 * Pager listener that turns the selected page into a platform selection. Pages 0 to 3 call
 * selectNewPlatform, selectPrimaryPlatform, selectSecondaryPlatform and selectAdvancedPlatform.
 * Scroll callbacks are unused, and any other index is ignored.
 */
package com.lanveria.entity.halllist;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final HallListActivity activity;

    TabPageChangeListener(HallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int index) {
        // These indexes match the tab listeners, which set pages 2 and 3 directly.
        if (index == 0) {
            activity.selectNewPlatform();
        } else if (index == 1) {
            activity.selectPrimaryPlatform();
        } else if (index == 2) {
            activity.selectSecondaryPlatform();
        } else if (index == 3) {
            activity.selectAdvancedPlatform();
        }
    }
}
