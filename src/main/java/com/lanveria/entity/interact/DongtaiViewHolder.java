/*
 * Holds the avatar, content, name and time views of one feed row, along with a reference to its
 * adapter.
 */
package com.lanveria.entity.interact;

import android.widget.ImageView;
import android.widget.TextView;

public final class DongtaiViewHolder {
	final InteractDongtaiAdapter adapter;
	ImageView avatar;
	TextView contentView;
	TextView nameView;
	TextView timeView;

	public DongtaiViewHolder(InteractDongtaiAdapter adapter) {
		this.adapter = adapter;
	}
}
