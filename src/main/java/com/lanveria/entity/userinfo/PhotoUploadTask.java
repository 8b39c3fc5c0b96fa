package com.lanveria.entity.userinfo;

import android.graphics.Bitmap;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.FileUploader;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;
import com.lanveria.php.PhpSession;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * Uploads the photo file, registers its URL with the server, then caches the local "UserImage"
 * bitmap under that URL. finish reports the outcome as a banner.
 */
class PhotoUploadTask
  extends BackgroundTask
{
  final UserGoodsRepository owner;
  private final String filePath;
  boolean uploaded = false;
  
  PhotoUploadTask(UserGoodsRepository paramUserGoodsRepository, String paramString2)
  {
    this.owner = paramUserGoodsRepository;
    this.filePath = paramString2;
  }
  
  @Override
  public void onCancelled() {}
  
  @Override
  public void doInBackground()
  {
    TreeMap localTreeMap = new TreeMap();
    localTreeMap.put("mid", MessageCenter.getInstance().getMid());
    HashMap localHashMap = new HashMap();
    localHashMap.put("api", PhpSession.getInstance().buildApiParams(localTreeMap, "Upload.PhotoUpload", 0));
    // The api parameter is built for "Upload.PhotoUpload" from the player's mid. The text returned
    // here goes to owner.parseUrl.
    String localUploadResult = FileUploader.upload("http://upload.photohost.example/api/api.php", this.filePath, localHashMap, 1);
    String str = this.owner.parseUrl(localUploadResult);
    if (LanveriaApp.getInstance().isDebugMode()) {
      Logger.d("DEBUG", "url = " + str);
    }
    // A null or blank URL skips the register call, so uploaded stays false and finish shows the
    // failure banner.
    if ((str != null) && (str.trim().length() > 0))
    {
      PhpResponse localPhpResponse = new PhpResponse();
      localTreeMap = new TreeMap();
      localTreeMap.put("fileUrl", str);
      PhpRequest localPhpRequest = new PhpRequest();
      localPhpRequest.setMode(0);
      localPhpRequest.send(localPhpResponse, "Members.PhotoUpload", localTreeMap, 10000);
      if (localPhpResponse.code == 0) {
        this.owner.checkResponse(localPhpResponse);
      }
      // errorCode is tested again after checkResponse. If that call sets a non-zero code, the
      // photo URL is not stored.
      if (localPhpResponse.code == 0)
      {
        MessageCenter.getInstance().setPhotoUrl(str);
        Bitmap localBitmap = ImageCache.getBitmap("UserImage");
        if (localBitmap != null) {
          // uploaded becomes true only when the bitmap is cached. With no "UserImage" bitmap it
          // stays false, even though the server accepted the URL.
          this.uploaded = ImageCache.saveBitmap(str, localBitmap);
        }
      }
    }
  }
  
  @Override
  public void onPostExecute()
  {
    if (this.uploaded)
    {
      String str = this.owner.activity.getString(R.string.uploadphoto_ok);
      if (str != null) {
        LanveriaApp.getInstance().showBanner(str);
      }
    }
    else
    {
      String str = this.owner.activity.getString(R.string.uploadphoto_fail);
      if (str != null) {
        LanveriaApp.getInstance().showBanner(str);
      }
    }
  }
}
