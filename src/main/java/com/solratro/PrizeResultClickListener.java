/*
 * Dispatches clicks in the prize result popup by view id. Both back buttons and OK only close the
 * popup, the check button opens UserInfoActivity with show_goods set to 1 and finishes the hall
 * activity, and refresh closes the popup and then refreshes the hall; other ids do nothing.
 */
package com.solratro;

import android.content.Intent;
import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.Logger;
import com.lanveria.entity.userinfo.UserInfoActivity;

class PrizeResultClickListener implements View.OnClickListener {
	final PrizeResultPopup popup;

	PrizeResultClickListener(PrizeResultPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back_button1: {
			this.popup.close();
			break;
		}
		case R.id.back_button2: {
			this.popup.close();
			break;
		}
		case R.id.ok_button: {
			this.popup.close();
			break;
		}
		case R.id.check_button: {
			Intent intent = new Intent(this.popup.hallActivity, UserInfoActivity.class);
			intent.putExtra("show_goods", 1);
			this.popup.hallActivity.startActivity(intent);
			this.popup.hallActivity.finish();
			break;
		}
		case R.id.refresh_button: {
			Logger.info("you click refresh", "R.id.refresh_button");
			this.popup.close();
			this.popup.hallActivity.refreshAll();
			break;
		}
		default:
			break;
		}
	}

}
