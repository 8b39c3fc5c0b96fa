/*
 * Downloads the image at the text form of data on a background thread and stores it in ImageCache
 * under that URL. It then sends empty message 3 to the activity's handler; onPostExecute and
 * onCancelled do nothing.
 */
package com.lanveria.entity.interact;

import com.lanveria.common.BackgroundTask;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.php.PhpRequest;

class GiftReadTask extends BackgroundTask
{
	final InteractDongtaiAdapter adapter;
	private final Object data;

	GiftReadTask(InteractDongtaiAdapter adapter, Object data)
	{
		this.adapter = adapter;
		this.data = data;
	}

	@Override
	public void doInBackground()
	{
		String url = data.toString();
		// The cache is filled before message 3 is sent, so the handler can find the bitmap.
		ImageCache.put(url, PhpRequest.downloadBitmap(url));
		this.adapter.activity.handler.sendEmptyMessage(3);
	}

	@Override
	public void onPostExecute()
	{
	}

	@Override
	public void onCancelled()
	{
	}
}
