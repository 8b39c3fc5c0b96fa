/*
 * Downloads a bitmap from a URL in the background and stores it in PrefsCache under that URL, then
 * calls the callback's reset. The callback reads the bitmap back from the cache, so the image
 * reaches the screen only through PrefsCache.
 */
package com.lanveria.entity.match;

import android.graphics.Bitmap;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.php.PhpRequest;

class ImageDownloadTask extends BackgroundTask
{
    private final ServiceCallback callback;
    private final String url;
    final RewardPresenter presenter;

    ImageDownloadTask(RewardPresenter presenter, String url, ServiceCallback callback)
    {
        this.presenter = presenter;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void doInBackground()
    {
        Bitmap bitmap = PhpRequest.downloadBitmap(url);
        // The URL is the cache key, and it is the same string the adapter later looks up.
        PrefsCache.saveBitmap(url, bitmap);
    }

    @Override
    public void onPostExecute()
    {
        // Called whether or not a bitmap was cached, so the callback must handle a cache miss.
        callback.reset();
    }

    @Override
    public void onCancelled() {

    }
}
