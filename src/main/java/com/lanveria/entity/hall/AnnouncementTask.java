/*
 * Works in two steps in the background. It first uploads the file at path with an api form built
 * from the member id, and then, if the upload gave back a url, registers that url and keeps it in
 * MessageCenter. Nothing is reported back when it ends.
 */
package com.lanveria.entity.hall;

import com.lanveria.common.BackgroundTask;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.FileUploader;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;
import com.lanveria.php.PhpSession;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * Uploads the avatar picked for the hall (the cached "UserImage" file) and registers its URL with
 * "Members.PhotoUpload".
 */
class AnnouncementTask extends BackgroundTask {
	final HallDataLoader loader;
	private final String path;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();

	AnnouncementTask(HallDataLoader loader, String path) {
		this.loader = loader;
		this.path = path;
	}

	@Override
	public void doInBackground() {
		// A sorted map, so the parameters keep a fixed key order.
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("mid", MessageCenter.getInstance().getMid());
		HashMap<String, Object> form = new HashMap<String, Object>();
		form.put("api", PhpSession.getInstance().buildApiParams(params, "Upload.PhotoUpload", 0));
		String url = loader.parseUrlResult(FileUploader.upload("http://upload.photohost.example/api/api.php", path, form, 1));
		// A failed upload or an unreadable reply gives no url, and the member photo is then left
		// unchanged.
		if (url == null || url.length() == 0) {
			return;
		}
		params = new TreeMap<String, Object>();
		params.put("fileUrl", url);
		request.setMode(0);
		request.send(response, "Members.PhotoUpload", params, 10000);
		// The stored photo url changes only after the server accepts it.
		if (response.code == 0) {
			MessageCenter.getInstance().setPhotoUrl(url);
		}
	}

	@Override
	public void onPostExecute() {
	}

	@Override
	public void onCancelled() {
		// Aborts the registration request; the upload is a static call with no handle here.
		request.abort();
	}
}
