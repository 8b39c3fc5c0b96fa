/*
 * Uploads a local photo in two steps. First the file is posted to the upload host with signed API
 * parameters; then the returned URL is registered through Members.PhotoUpload. On success the
 * member's photo URL is updated and the bitmap cached under "UserImage" is saved again under the
 * new URL. The uploaded flag set along the way chooses the success or failure banner in
 * onPostExecute.
 */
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

class PhotoUploadTask
  extends BackgroundTask
{
  final UserGoodsRepository owner;
  private final String filePath;
  /**
   * True only when the final cache save succeeds; a failure at any earlier step leaves it false
   * and produces the failure banner.
   */
  boolean uploaded = false;
  
  PhotoUploadTask(UserGoodsRepository owner, String filePath)
  {
    this.owner = owner;
    this.filePath = filePath;
  }
  
  @Override
  public void onCancelled() {}
  
  @Override
  public void doInBackground()
  {
    TreeMap params = new TreeMap();
    params.put("mid", MessageCenter.getInstance().getMid());
    HashMap postParams = new HashMap();
    postParams.put("api", PhpSession.getInstance().buildApiParams(params, "Upload.PhotoUpload", 0));
    String uploadResult = FileUploader.upload("http://upload.photohost.example/api/api.php", this.filePath, postParams, 1);
    String photoUrl = this.owner.parseUrl(uploadResult);
    if (LanveriaApp.getInstance().isDebugMode()) {
      Logger.d("DEBUG", "url = " + photoUrl);
    }
    // A null or blank URL from parseUrl skips registration, so uploaded stays false.
    if ((photoUrl != null) && (photoUrl.trim().length() > 0))
    {
      PhpResponse response = new PhpResponse();
      params = new TreeMap();
      params.put("fileUrl", photoUrl);
      PhpRequest request = new PhpRequest();
      request.setMode(0);
      request.send(response, "Members.PhotoUpload", params, 10000);
      if (response.code == 0) {
        this.owner.checkResponse(response);
      }
      // Code is tested again here because checkResponse has seen the response between the two
      // tests.
      if (response.code == 0)
      {
        MessageCenter.getInstance().setPhotoUrl(photoUrl);
        Bitmap bitmap = ImageCache.getBitmap("UserImage");
        // If no local bitmap is cached under "UserImage", nothing is saved and the failure banner
        // is shown even though the server call returned code 0.
        if (bitmap != null) {
          this.uploaded = ImageCache.saveBitmap(photoUrl, bitmap);
        }
      }
    }
  }
  
  @Override
  public void onPostExecute()
  {
    if (this.uploaded)
    {
      String bannerText = this.owner.activity.getString(R.string.uploadphoto_ok);
      if (bannerText != null) {
        LanveriaApp.getInstance().showBanner(bannerText);
      }
    }
    else
    {
      String bannerText = this.owner.activity.getString(R.string.uploadphoto_fail);
      if (bannerText != null) {
        LanveriaApp.getInstance().showBanner(bannerText);
      }
    }
  }
}
