/*
 * Adapter whose image resource ids depend on the login method: the listed methods get an empty
 * array and all others get null, so getCount returns 0 either way and the gallery has no items.
 * getView inflates a row or reuses one through GalleryItemHolder, then sets the image at the given
 * position as that row's background.
 */
package com.lanveria.entity.op;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;

public class OPGalleryAdapter extends BaseAdapter {

	private int[] imageResIds;
	private final Context mContext;

	public OPGalleryAdapter(Context context) {
		mContext = context;
		switch (LanveriaApp.getLoginMethod()) {
		case FANTI:
		case FB_EN:
		case FB_TL:
		case FB_ID:
		case GREE_JP:
		case GREE_EN:
		case SINA:
		case FB_SP:
		case FB_IT:
		case FB_PT:
		case FB_DE:
		case FB_TR:
		case FB_RU:
		case FB_FR:
		case FB_AR:
		case FB_VN:
			imageResIds = new int[0];
			break;

		default:
			imageResIds = null;
			break;
		}
	}

	@Override
	public int getCount() {
		int length = 0;
		try {
			// A null array counts as zero items, the same as an empty one.
			length = (null == imageResIds) ? 0 : imageResIds.length;
		} catch (NullPointerException e) {
		}
		return length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final GalleryItemHolder holder;
		// A new row is inflated once and its holder is stored as the tag, so recycled rows reuse
		// that holder instead of looking up the image view again.
		if (null == convertView) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.op_gallery_item, null);
			holder = new GalleryItemHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.op_gallery_img);
			convertView.setTag(holder);
		} else {
			holder = (GalleryItemHolder) convertView.getTag();
		}
		// position must be below getCount, since it indexes imageResIds directly.
		holder.imageView.setBackgroundResource(imageResIds[position]);
		return convertView;
	}

}
