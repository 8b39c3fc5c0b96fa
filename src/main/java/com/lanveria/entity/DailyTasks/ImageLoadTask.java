/*
 * Downloads one bitmap in the background and stores it under its URL in both the manager's
 * imageCache and the shared ImageCache. It then calls the callback's reset; a cancelled load
 * notifies no one.
 */
package com.lanveria.entity.DailyTasks;

import android.graphics.Bitmap;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.php.PhpRequest;

class ImageLoadTask extends BackgroundTask
{

	ImageLoadTask(DailyTaskManager dailytaskmanager,
			String url,
			ServiceCallback servicecallback)
	{
		super();
		manager = dailytaskmanager;
		this.url = url;
		callback = servicecallback;
	}

	@Override
  public void doInBackground()
	{
		Bitmap bitmap = PhpRequest.downloadBitmap(url);
		manager.imageCache.put(url, bitmap);
		ImageCache.put(url, bitmap);
	}

	@Override
  public void onCancelled()
	{}

	@Override
  public void onPostExecute()
	{
		// This runs after doInBackground, so both caches already hold the entry.
		callback.reset();
	}

	final DailyTaskManager manager;
	private final String url;
	private final ServiceCallback callback;
}
