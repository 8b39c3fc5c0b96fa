/*
 * Binds each entry of the activity's promoList to a row inflated from the activetuiguang layout,
 * showing its name, description, icon and an action button. Rows are recycled through an
 * ItemViewHolder kept as the view's tag, so child views are looked up only once per row view. An
 * icon is taken from ImageCache when present; otherwise huodongManager loads it and an
 * IconLoadCallback fills the row's ImageView later. The button's text and color follow the entry's
 * flag, and its clicks go to an ItemClickListener that carries the row index, flag and runUrl.
 */
package com.lanveria.entity.huodong;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.utils.ImageCache;

class ActivityListAdapter extends BaseAdapter {
	final ManyGameHuoDongActivity activity;

	private LayoutInflater inflater;

	public ActivityListAdapter( ManyGameHuoDongActivity activity,
			Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The count reads promoList live on every call, so the list must be assigned before this
		// adapter is set on the list view.
		return ((ManyGameHuoDongActivity)activity).promoList.size();
	}

	@Override
	public Object getItem(int index) {
		return null;
	}

	@Override
	public long getItemId(int index) {
		return 0;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		// A fresh row has its four child views found once and stored in a holder; a recycled row
		// gets them back from its tag.
		if (convertView == null) {
			holder = new ItemViewHolder(this);
			convertView = inflater.inflate(R.layout.activetuiguang, null);
			holder.title = (TextView) convertView.findViewById(R.id.name);
			holder.description = (TextView) convertView.findViewById(R.id.describe);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.button = (Button) convertView.findViewById(R.id.begin_game);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		holder.title.setText(((ManyGameHuoDongActivity)activity).promoList.get(index).appName);
		holder.description.setText(((ManyGameHuoDongActivity)activity).promoList.get(index).description);
		ImageView icon = holder.icon;
		// When the entry has no icon key, nothing is set here, so a recycled row keeps whatever
		// bitmap it showed before.
		if (((ManyGameHuoDongActivity)activity).promoList.get(index).icon != null) {
			Bitmap bmCache = ImageCache
					.getBitmap(((ManyGameHuoDongActivity)activity).promoList.get(index).icon);
			if (bmCache != null) {
				holder.icon.setImageBitmap(bmCache);
			} else {
				((ManyGameHuoDongActivity)activity).huodongManager
						.loadIcon(
								new IconLoadCallback(this, icon, index),
								((ManyGameHuoDongActivity)activity).promoList.get(index).icon);
			}

		}

		String packageName = ((ManyGameHuoDongActivity)activity).promoList.get(index).runUrl;
		int actionType = ((ManyGameHuoDongActivity)activity).promoList.get(index).flag;
		Button button = holder.button;
		// The orange background is reset on every bind because a recycled row may still carry the
		// gray one from an earlier entry.
		button.setBackgroundResource(R.drawable.orange_button_9);
		// Flag 0 shows the run text and flag 1 the claim text, both on orange; any other value,
		// for example 2, shows the claimed text on gray.
		if (actionType == 0) {
			button.setText(activity.getString(R.string.run_game));
		} else if (actionType == 1) {
			button.setText(activity.getString(R.string.getable));
		} else {
			button.setText(activity.getString(R.string.got_prize));
			button.setBackgroundResource(R.drawable.gray_button_9);
		}
		button.setOnClickListener(new ItemClickListener(this, index, actionType,
				packageName, button));
		return convertView;
	}
}
