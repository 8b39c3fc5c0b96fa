/*
 * Holds the four child views of one adapter row, so that recycled rows skip repeated view lookups.
 */
package com.lanveria.entity.huodong;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {

	final ActivityListAdapter adapter;

	public ItemViewHolder(ActivityListAdapter ad) {
		this.adapter = ad;
	}

	TextView title;
	TextView description;
	ImageView icon;
	Button button;
}
