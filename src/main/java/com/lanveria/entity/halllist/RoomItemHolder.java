/*
 * Holds references to one room row's image, text and layout views, so that RoomListAdapter can
 * fill that row from the holder.
 */
package com.lanveria.entity.halllist;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RoomItemHolder {
	ImageView bgImage, vipIcon, lockIcon, flagIcon;
	TextView roomNameText, blindText, minBuyText, playersText;
	ViewGroup.LayoutParams layoutParams;
	RelativeLayout quickLayout, normalLayout, middleLayout, advancedLayout, inviteLayout;
	final RoomListAdapter owner;

	public RoomItemHolder(RoomListAdapter owner) {
		this.owner = owner;
	}
}
