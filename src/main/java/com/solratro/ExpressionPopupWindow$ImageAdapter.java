/*
 * Supplies the expression grid with one ImageView per face resource id of the current tab. It
 * reads the static ExpressionPopupWindow.currentTab and the popup's state on every call. Tab 0 and
 * any other unlisted tab use qFaceIds, tab 1 uses mFaceIds and tab 2 uses bFaceIds. Faces that the
 * popup's state does not unlock are drawn through a gray filter.
 */
package com.solratro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanveria.common.GraphicsHelper;

public class ExpressionPopupWindow$ImageAdapter extends BaseAdapter {

	private Context mContext;
	final ExpressionPopupWindow popupWindow;

	public ExpressionPopupWindow$ImageAdapter(ExpressionPopupWindow expressionPopupWindow, Context c) {
		popupWindow = expressionPopupWindow;
		mContext = c;
	}

	@Override
	public int getCount() {
		int count = 0;
		// The count must match the array that getView indexes; tab 3 falls to the default and
		// shows the q faces.
		switch (ExpressionPopupWindow.currentTab) {
		case 0:
			count = popupWindow.qFaceIds.length;
			break;

		case 1:
			count = popupWindow.mFaceIds.length;
			break;

		case 2:
			count = popupWindow.bFaceIds.length;
			break;

		default:
			count = popupWindow.qFaceIds.length;
			break;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Both the item and its id are simply the position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// A recycled convertView is reused as is; only a newly created view gets the bounds, scale
		// and padding setup.
		if (convertView == null) {
			imageView = new ImageView(mContext);
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setPadding(1, 1, 1, 1);
		} else {
			imageView = (ImageView) convertView;
		}

		switch (ExpressionPopupWindow.currentTab) {
		case 0:
			imageView.setImageResource(popupWindow.qFaceIds[position]);
			break;

		case 1:
			// Only states 1 and 3 unlock tab 1. With state 2 these faces are grayed; with state 1
			// they are not.
			if (popupWindow.state != 1 && popupWindow.state != 3) {
				imageView.setColorFilter(GraphicsHelper.getGrayFilter());
			}
			imageView.setImageResource(popupWindow.mFaceIds[position]);
			break;

		case 2:
			// Only states 2 and 3 unlock tab 2. With state 1 these faces are grayed.
			if (popupWindow.state != 3 && popupWindow.state != 2) {
				imageView.setColorFilter(GraphicsHelper.getGrayFilter());
			}
			imageView.setImageResource(popupWindow.bFaceIds[position]);
			break;

		default:
			imageView.setImageResource(popupWindow.qFaceIds[position]);
			break;
		}

		return imageView;
	}

}
