/*
 * Callback pair for a bitmap load: success with the bitmap, or failure.
 */
package com.lanveria.common.utils;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);

    void onLoadFailed();
}
