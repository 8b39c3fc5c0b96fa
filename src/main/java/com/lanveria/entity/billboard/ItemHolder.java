/*
 * Holds the child views of one billboard_detail_item row, so DetailAdapter.getView can rebind a
 * recycled row without looking each view up again.
 */
package com.lanveria.entity.billboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder {
	TextView orderText;
	ImageView portrait;
	View portraitFrame;
	ImageView vipBadge;
	TextView nameOrRankText;
	TextView unusedText;
	ImageView  trendIcon;
	TextView rankDesc;
	ImageView rankIcon;
	TextView myPlaceText;
	Button followButton;
}
