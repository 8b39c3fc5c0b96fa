/*
 * Holds the views of one row in the list adapter (avatar, container, name, gender icon and VIP
 * icon), plus a reference to that adapter.
 */
package com.lanveria.entity.interact;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ListViewHolder {
	final InteractListAdapter adapter;
	ImageView avatar;
	RelativeLayout container;
	TextView nameView;

	public ListViewHolder(InteractListAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView genderIcon;
	ImageView vipIcon;
}
