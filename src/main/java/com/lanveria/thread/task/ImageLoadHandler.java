package com.lanveria.thread.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.SoftReference;

class ImageLoadHandler extends Handler {

	
	ImageLoadHandler(ImageLoader imageLoader,Looper looper) {
		super(looper);
		this.imageLoader = imageLoader;
	}

	@Override
	public void handleMessage(Message msg) {
		// 1 is the code that ImageLoadTask.onComplete sends; the task then applies its own bitmap,
		// which the loader keeps for the next load of the same url.
		if (msg.what == 1) {
			ImageLoadTask task = (ImageLoadTask)msg.obj;
			if (null != task) {
				task.complete();
				imageLoader.imageCache.put(task.url, new SoftReference(task.bitmap));
			}
		}
	}
	
	final ImageLoader imageLoader;
}
