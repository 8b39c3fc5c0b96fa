/*
 * Shows a room image once it is ready: when the reset callback fires, it fetches the bitmap for
 * imageKey from ImageCache and places it in the given ImageView. The other ServiceCallback methods
 * have empty bodies. After a successful fetch it asks the activity's roomListAdapter to redraw the
 * list, and in every case it ends by recording false under imageKey in the activity's roomCache.
 */
package com.lanveria.entity.halllist;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.lanveria.ServiceCallback;
import com.lanveria.common.utils.ImageCache;

/**
 * 图片加载监听器
 */
class BitmapLoadListener implements ServiceCallback {

    final HallListActivity activity;
    /**
     * 标识在 {@link com.lanveria.entity.halllist.HallListActivity#roomCache} 中的键
     */
    private String imageKey;
    /**
     * 显示图片的对象
     */
    private ImageView imageView;

    public BitmapLoadListener(HallListActivity activity, String imageKey, ImageView imageView) {
        this.activity = activity;
        this.imageKey = imageKey;
        this.imageView = imageView;
    }

    @Override
    public void load(String result) {
    }

    @Override
    public void reset() {
        // 获取加载的图片
        Bitmap bitmap = ImageCache.loadBitmap(imageKey);
        // A null bitmap leaves the ImageView untouched, so the row keeps whatever it showed
        // before, and the adapter is not asked to redraw.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(View.VISIBLE);
            activity.roomListAdapter.notifyDataSetChanged();
        } else {
            activity.roomCache.put(imageKey, false);
        }
        activity.roomCache.put(imageKey, false);
    }

    @Override
    public void save() {
    }

    @Override
    public void saveItem(String result) {
    }

    @Override
    public void onFailure(int errorCode, String msg) {
    }

    @Override
    public void remove2(String result) {
    }
}
