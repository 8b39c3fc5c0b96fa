/*
 * Fills one row's ImageView once huodongManager reports that an icon load has finished. The view
 * and the row index are captured when the callback is created.
 */
package com.lanveria.entity.huodong;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanveria.ServiceCallback;

class IconLoadCallback implements ServiceCallback {
	final ActivityListAdapter adapter;

	private final ImageView icon;
	private final int position;

	IconLoadCallback(ActivityListAdapter ad, ImageView ic, int p) {
		this.adapter = ad;
		this.icon = ic;
		this.position = p;
	}

	@Override
	public void reset() {
		// reset looks up the bitmap in huodongManager's icon cache under the icon key of the entry
		// at the captured position; the other outcomes leave the view unchanged.
		this.icon.setImageBitmap((Bitmap) this.adapter.activity.huodongManager.getIconCache().get(
				((ManyGameHuoDongActivity)this.adapter.activity).promoList.get(this.position).icon));
	}

	@Override
	public void remove2(String message
			) {
	}

	@Override
	public void onFailure(int code, String message) {
	}

	@Override
	public void save() {
	}

	@Override
	public void saveItem(String message) {
	}

	@Override
	public void load(String message) {
	}

}
