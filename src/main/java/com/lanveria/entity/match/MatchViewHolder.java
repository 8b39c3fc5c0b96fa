/*
 * Holds one list row's views and display values, plus the RoomListAdapter passed in as owner; it
 * has no logic, so code outside this class fills and reads every field.
 */
package com.lanveria.entity.match;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class MatchViewHolder {
		RelativeLayout topRow;
		RelativeLayout middleRow;
		RelativeLayout bottomRow;
		ImageView iconView;
		TextView titleText;
		TextView subtitleText;
		TextView timeText;
		TextView stateText;
		TextView extraText;
		ViewGroup.LayoutParams layoutParams;
		int matchType;
		String matchName;
		int width;
		String rankText;
		String blindText;
		String feeText;
		float weight;
		int position;
		final RoomListAdapter owner;
		
		public MatchViewHolder(RoomListAdapter owner) {
			this.owner =owner;
		}
	}
