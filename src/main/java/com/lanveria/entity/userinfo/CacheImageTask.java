/*
 * Downloads a bitmap from the given path, stores it in ImageCache using that same path as the key,
 * and then calls the callback's reset. Cancelling the task does nothing.
 */
package com.lanveria.entity.userinfo;

import android.graphics.Bitmap;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.php.PhpRequest;

class CacheImageTask
  extends BackgroundTask
{
  final UserGoodsRepository owner;
  private final String imagePath;
  private final ServiceCallback callback;
  
  CacheImageTask(UserGoodsRepository owner, String imagePath, ServiceCallback callback)
  {
    this.owner = owner;
    this.imagePath = imagePath;
    this.callback = callback;
  }
  
  @Override
  public void onCancelled() {}
  
  @Override
  public void doInBackground()
  {
    Bitmap bitmap = PhpRequest.downloadBitmap(this.imagePath);
    // Because the path is also the cache key, later lookups must use exactly the same string.
    ImageCache.saveBitmap(this.imagePath, bitmap);
  }
  
  @Override
  public void onPostExecute()
  {
    this.callback.reset();
  }
}
