package com.lanveria.thread.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ImageLoadHandler extends Handler {

	
	ImageLoadHandler(ImageLoader imageLoader,Looper looper) {
		super(looper);
		this.imageLoader = imageLoader;
	}

	@Override
	public void handleMessage(Message msg) {
		// 1 is the code that ImageLoadTask.onComplete sends; the task then applies its own bitmap.
		if (msg.what == 1) {
			ImageLoadTask task = (ImageLoadTask)msg.obj;
			if (null != task) {
				task.complete();
			}
		}
	}
	
	final ImageLoader imageLoader;
}
