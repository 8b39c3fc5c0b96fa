/*
 * Downloads a bitmap for a path in execute, then in onComplete caches a non-null result with
 * PrefsCache and reports success or failure to the callback, which may be null. onComplete depends
 * on execute having stored the bitmap; if it was never stored, the callback sees a failure.
 */
package com.lanveria.common.utils;

import android.graphics.Bitmap;

import com.lanveria.concurrent.loader.LoaderTask;
import com.lanveria.php.PhpRequest;

class BitmapLoadTask implements LoaderTask {
    private final BitmapCallback callback;
    private final String path;
    Bitmap bitmap;
    private final LoadTracker tracker;

    BitmapLoadTask(String path, BitmapCallback callback, LoadTracker tracker) {
        this.path = path;
        this.callback = callback;
        this.tracker = tracker;
    }

    @Override
    public void onComplete() {
        if (bitmap != null) {
            PrefsCache.saveBitmap(path, bitmap);
            if (this.callback != null) {
                this.callback.onBitmapLoaded(this.bitmap);
            }
        } else if (this.callback != null) {
            this.callback.onLoadFailed();
        }
        // Runs on both the success and failure paths, so the tracker is told the path is done
        // either way.
        this.tracker.markDone(this.path);
    }

    @Override
    public void execute() {
        this.bitmap = PhpRequest.downloadBitmap(this.path);
    }
}
