/*
 * Loads one url's bitmap on a pool thread and shows it on the main thread. execute tags the main
 * view with the url and, if no bitmap is held yet, tries BitmapSdCache. If that returns nothing,
 * it downloads the bitmap and caches it there. onComplete posts this task to the handler with what
 * 1, and ImageLoadHandler then calls complete.
 */
package com.lanveria.thread.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.lanveria.common.BitmapSdCache;
import com.lanveria.php.PhpRequest;
import com.lanveria.thread.Task;

public class ImageLoadTask implements Task {
	
	public void complete(){
		
		// The tag comparison drops a result when the view has since been tagged with a different
		// url by a later load.
		if (null != bitmap && this.url.equals(imageView.getTag())) {
			imageView.setImageBitmap(bitmap);
			if (null != secondaryImageView){
				secondaryImageView.setImageBitmap(bitmap);
			}
		}
		
	}

	@Override
	public void execute() {
		imageView.setTag(url);
		if (null == bitmap) {
			bitmap = BitmapSdCache.loadBitmap(context, url);
			if (null == bitmap) {
				bitmap = PhpRequest.downloadBitmap(url);
				BitmapSdCache.cacheBitmap(context, url, bitmap);
			}
		}
	}
	
	@Override
	public void onComplete(){

		handler.sendMessage(handler.obtainMessage(1, this));
	}

	public ImageLoadTask(Context context , ImageView imageView, ImageView secondaryImageView ,String url,Handler handler) {
		this.context = context;
		this.imageView = imageView;
		this.secondaryImageView = secondaryImageView ;
		this.url = url;
		this.handler = handler;
		
	}

	Bitmap bitmap;
	
	private Context context ;
	
	private ImageView imageView;
	
	String url;
	private Handler	handler;
	private ImageView secondaryImageView;

}
