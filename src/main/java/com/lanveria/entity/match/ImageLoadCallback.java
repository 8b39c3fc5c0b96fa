package com.lanveria.entity.match;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanveria.ServiceCallback;
import com.lanveria.common.utils.PrefsCache;

/**
 * Shows a downloaded icon. The bitmap is read back from PrefsCache under the URL, not handed over
 * directly.
 */
class ImageLoadCallback implements ServiceCallback
{
    private String url;
    private ImageView imageView;
    final ChangeIntegralActivity activity;

    public ImageLoadCallback(ChangeIntegralActivity activity, String url, ImageView imageView)
    {
        this.activity = activity;
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    public void onFailure(int i, String s)
    {

    }

    @Override
    public void reset()
    {
        // This runs whether or not the download cached anything. On a cache miss, or when the
        // recycled row now shows another item (its tag), the image view keeps its current image.
        Bitmap bitmap = PrefsCache.loadBitmap(url);
        if (bitmap != null && url.equals(imageView.getTag()))
        {
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void remove2(String json)
    {

    }

    @Override
    public void save()
    {

    }

    @Override
    public void saveItem(String desc)
    {

    }

    @Override
    public void load(String desc)
    {

    }
}
