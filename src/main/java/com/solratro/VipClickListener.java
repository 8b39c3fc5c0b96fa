/*
 * Shows a toast when the VIP mark in the user info popup is tapped: for one's own profile it gives
 * the expiry date, and for anyone else a fixed VIP message.
 */
package com.solratro;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.message.MessageCenter;

import java.text.SimpleDateFormat;
import java.util.Date;

class VipClickListener implements View.OnClickListener {

	VipClickListener(UserInfoPopupWindow userInfoPopupWindow) {
		this.popup = userInfoPopupWindow;
	}

	final UserInfoPopupWindow popup;

	@Override
	public void onClick(View v) {
		if (popup.isSelf) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
			// The expiry is in seconds, and 1000L keeps the product in long arithmetic. For
			// example, 86400 becomes 86400000 ms, which formats as 1970/01/02 in a UTC time zone;
			// that date then replaces # in the vip_time_to text.
			Date date = new Date(MessageCenter.getInstance().getVipExpireTime() * 1000L);
			String timeString = dateFormat.format(date);
			timeString = LanveriaApp.getInstance().getString(R.string.vip_time_to).replace("#", timeString);
			LanveriaApp.getInstance().showToast(timeString);
		} else {
			LanveriaApp.getInstance().showToast(LanveriaApp.getInstance().getString(R.string.vip_flag));
		}
	}

}
