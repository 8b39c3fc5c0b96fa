/*
 * Carries a downloaded bitmap, its URL and its row index from LoadImageTask to the activity
 * handler, as the object of message 10.
 */
package com.lanveria.entity.interact;

import android.graphics.Bitmap;

public class ImageItem {

	private Bitmap bitmap;
	private int index;
	private String url;

	public ImageItem(InteractListAdapter adapter) {
		this.adapter = adapter;
	}

	final InteractListAdapter adapter;

	public void setBitmap(Bitmap b) {
		bitmap = b;
	}

	public int getIndex() {
		return index;
	}

	public String getUrl() {
		return url;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setIndex(int i) {
		index = i;
	}

	public void setUrl(String s) {
		url = s;
	}
}
