/*
 * Downloads a bitmap from source.toString() in doInBackground and reports it through the activity
 * handler. Only index 0 also sends message 7 with the bitmap; every index sends message 10 with an
 * ImageItem. The bitmap is then cached under its URL and message 1 is sent. A failed download
 * sends nothing.
 */
package com.lanveria.entity.interact;

import android.graphics.Bitmap;
import android.os.Message;

import com.lanveria.common.BackgroundTask;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.php.PhpRequest;

class LoadImageTask extends BackgroundTask {
	final InteractListAdapter adapter;
	private final Object source;
	private final int index;

	LoadImageTask(InteractListAdapter adapter, Object source, int index) {
		this.adapter = adapter;
		this.source = source;
		this.index = index;
	}

	@Override
	public void doInBackground() {
		String url = source.toString();
		Bitmap bitmap = PhpRequest.downloadBitmap(url);
		if (bitmap != null) {
			if (index == 0) {
				Message message = new Message();
				message.what = 7;
				message.obj = bitmap;
				adapter.activity.handler.sendMessage(message);
			}
			ImageItem imgItem = new ImageItem(adapter);
			imgItem.setIndex(index);
			imgItem.setUrl(url);
			imgItem.setBitmap(bitmap);
			Message msg = new Message();
			msg.what = 10;
			msg.obj = imgItem;
			adapter.activity.handler.sendMessage(msg);
			ImageCache.put(url, bitmap);
			adapter.activity.handler.sendEmptyMessage(1);
		}
	}

	/**
	 * Nothing is left to do here, because every result travels through handler messages.
	 */
	@Override
	public void onPostExecute() {
	}

	@Override
	public void onCancelled() {

	}

}
