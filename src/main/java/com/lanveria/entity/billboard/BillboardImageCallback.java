/*
 * Completion callback for one image fetch started by BillboardAdapter.bindItems; it holds the URL
 * and the ImageView that asked for it. Only reset does any work: if ImageCache now has the bitmap,
 * it sets the bitmap and asks the adapter to rebind. Otherwise it sets the URL's loading flag to
 * false so a later bind can fetch again. The other callback methods are empty.
 */
package com.lanveria.entity.billboard;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanveria.ServiceCallback;
import com.lanveria.common.utils.ImageCache;

class BillboardImageCallback implements ServiceCallback {
    private ImageView imageView;
    private String url;
    final BillboardAdapter adapter;

    public BillboardImageCallback(BillboardAdapter adapter,
            String url, ImageView imageView) {
        this.adapter = adapter;
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    public void load(String message) {
    }

    @Override
    public void onFailure(int code, String message) {
    }

    @Override
    public void remove2(String message) {
    }

    @Override
    public void reset() {
        Bitmap bitmap = ImageCache.getBitmap(url);
        if (null != bitmap) {
            imageView.setImageBitmap(bitmap);
            adapter.notifyDataSetChanged();
        } else {
        	adapter.loadingFlags.put(url, false);
        }
    }

    @Override
    public void save() {
    }

    @Override
    public void saveItem(String message) {
    }
}
