package com.lanveria.entity.billboard;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanveria.ServiceCallback;
import com.lanveria.common.utils.ImageCache;

/**
 * Callback for one avatar download. Only reset() does anything.
 */
class BillboardImageCallback implements ServiceCallback {
    private ImageView imageView;
    private String url;
    final BillboardAdapter adapter;

    public BillboardImageCallback(BillboardAdapter paramBillboardAdapter,
            String paramString, ImageView paramImageView) {
        this.adapter = paramBillboardAdapter;
        this.url = paramString;
        this.imageView = paramImageView;
    }

    @Override
    public void load(String paramString) {
    }

    @Override
    public void onFailure(int paramInt, String paramString) {
    }

    @Override
    public void remove2(String paramString) {
    }

    /**
     * The bitmap is read back from ImageCache by url. If it is still missing, the loading flag is
     * cleared so the next bind can fetch it again.
     */
    @Override
    public void reset() {
        Bitmap localBitmap = ImageCache.getBitmap(url);
        if (null != localBitmap) {
            imageView.setImageBitmap(localBitmap);
            adapter.notifyDataSetChanged();
        } else {
        	adapter.loadingFlags.put(url, false);
        }
    }

    @Override
    public void save() {
    }

    @Override
    public void saveItem(String paramString) {
    }
}
