/*
 * Pager adapter whose pages are the activity's room list views, one page per entry in
 * roomListViews.
 */
package com.lanveria.entity.halllist;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

class RoomPagerAdapter extends PagerAdapter {
    final HallListActivity activity;

    RoomPagerAdapter(HallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return (activity.roomListViews != null) ? activity.roomListViews.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // Removes the stored view when the position is in range; otherwise it falls back to
        // removing the object that was passed in.
        if (position < activity.roomListViews.size()) {
            ((ViewPager) container).removeView((View) activity.roomListViews.get(position));
        } else if (object != null) {
            ((ViewPager) container).removeView((ListView) object);
        }
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // A position beyond the list returns the container itself, which isViewFromObject will not
        // match to any page view.
        if (position < activity.roomListViews.size()) {
            ((ViewPager) container).addView((View) activity.roomListViews.get(position), 0);
            return activity.roomListViews.get(position);
        }
        return container;
    }
}
