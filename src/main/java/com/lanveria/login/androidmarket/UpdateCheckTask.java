/*
 * Performs the pre-login check. It sends Members.prelogin with the stored image version and web
 * version, then saves the update info, web status, splash image and two box images from the reply.
 * Results go into the MarketLoginManager's public fields and into static fields on LanveriaApp.
 * The manager's loginActivity is used both for GCM registration and for posting message 1 when an
 * update type is present. onPostExecute and onCancelled do nothing, so all the work happens in
 * doInBackground.
 */
package com.lanveria.login.androidmarket;

import android.graphics.Bitmap;

import com.lanveria.common.BackgroundTask;
import com.lanveria.common.BitmapSdCache;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.db.DataStore;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONObject;

class UpdateCheckTask extends BackgroundTask {
	final MarketLoginManager  manager;
	UpdateCheckTask(MarketLoginManager lm) {
		super();
		this.manager = lm;
	}

	PhpResponse response = new PhpResponse();
	PhpRequest client = new PhpRequest();
	/**
	 * Captured at construction; the reply's webVersion is written back to preferences for the next
	 * check.
	 */
	String webVersion = PrefsCache.getString("webversion", "");

	@Override
	public void doInBackground() {

		String gcm_registered_id = PrefsCache.getString("gcm_registered_id", "");
		// Registration runs only when no id is stored yet, and before the request is sent.
		if (gcm_registered_id == null || "".equals(gcm_registered_id)) {
			ScreenUtils.registerGcm(manager.loginActivity);
		}
		Logger.d("DEBUG", "检查更新");
		String oldVersion = PrefsCache.getString("goldbox", "");
		TreeMap<String, Object> arg = new TreeMap<String, Object>();
		arg.put("splash", 1);
		arg.put("vers", oldVersion);
		arg.put("type", 1);
		arg.put("webVersion", webVersion);
		client.setMode(0);
		client.send(response, "Members.prelogin", arg,
                5000, true);
		// The reply counts as valid only when it has both update and ret objects and ret.result
		// equals 1. Otherwise the code becomes -2 and no field is changed.
		if (response.code == 0) {
			JSONObject update = JsonHelper.getObject(response.data, "update");
			if (null == update) {
				response.code = -2;
			} else {
				JSONObject ret = JsonHelper.getObject(response.data, "ret");
				if (null == ret) {
					response.code = -2;
				} else if (1 != JsonHelper.getInt(ret, "result",
                        -1)) {
					response.code = -2;
				} else {
					manager.updateType = JsonHelper.getInt(update,
                            "type", -1);
					manager.updateDesc = JsonHelper.getString(update,
                            "desc", "");
					manager.updateUrl = JsonHelper.getString(update,
                            "url", "");
					// The updater screens read the update info from LanveriaApp.
					LanveriaApp.lastIndex = manager.updateType;
					LanveriaApp.defaultText = manager.updateDesc;
					LanveriaApp.emptyText = manager.updateUrl;
					manager.webStatus = JsonHelper.getInt(ret,
                            "webStatus", 0);
					PrefsCache.putString("webversion", JsonHelper.getString(ret,
                            "webVersion",""));
					// Web access is only switched on here; a webStatus other than 1 leaves the
					// stored setting as it was.
					if (manager.webStatus == 1) {
						new DataStore(true).config.setWebEnabled(true);
					}
					// 开屏图片
					JSONObject splashs = JsonHelper.getObject(ret, "splashs");
					if (splashs != null) {
						long starttime = splashs.optLong("starttime", -1l);
						long endtime = splashs.optLong("endtime", -1l);
						String img = splashs.optString("img", "");
						int time = splashs.optInt("time", 0);
						if (starttime > 0 && endtime > 0 && !img.equals("") ) {
							// Example: starttime 100, endtime 200 and img "s.png" give the key
							// "100#200#s.png". The image is downloaded only when no bitmap is
							// cached under that key, and its time value is stored under
							// "splashscreentime" plus the key.
							String imageName = ""+starttime+"#"+endtime+"#"+img;
							if (PrefsCache.loadBitmap(imageName) == null) {
								Bitmap bitmap = PhpRequest.downloadBitmap(img);
								PrefsCache.putString("splashscreentime", imageName);
								PrefsCache.putInt("splashscreentime"+imageName, time);
								PrefsCache.saveBitmap(imageName, bitmap);
							}
						}
					}
					// The splash work above runs even when the activity is gone; only the update
					// message and the box images need a live activity.
					if (manager.loginActivity == null
							|| manager.loginActivity.isFinishing()) {
						return;
					}
					if (manager.updateType != -1) {
						manager.loginActivity.handler.sendEmptyMessage(1);
					}
					String newVersion = ret.optString("vers", "");
					JSONObject list = ret.optJSONObject("list");
					if (null != list && !"".equals(list)) {
						Bitmap bitmapOpen = PhpRequest
								.downloadBitmap(list.optString("open"));
						if (bitmapOpen != null) {
							PrefsCache.saveBitmap("goldbox_open",
                                    bitmapOpen);
							BitmapSdCache.overwriteBitmap(
									manager.loginActivity,
									"goldbox_open",
									bitmapOpen);
						}
						
						Bitmap bitmapClose = PhpRequest.downloadBitmap(list
								.optString("close"));
						if (bitmapClose != null) {
							PrefsCache.saveBitmap("goldbox_close",
                                    bitmapClose);
							BitmapSdCache.overwriteBitmap(manager.loginActivity,
									"goldbox_close", bitmapClose);
						}
						// The new version is saved after both downloads, so the next check sends
						// it as vers.
						PrefsCache.putString("goldbox", newVersion);
					}
				}
			}
		}
	}

	@Override
	public void onPostExecute() {

	}

	@Override
	public void onCancelled() {

	}
}
