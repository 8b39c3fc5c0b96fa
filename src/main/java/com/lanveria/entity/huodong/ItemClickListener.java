/*
 * Handles a tap on a row's action button, using the flag captured when the row was bound. For flag
 * 0, it offers a share link when the target package is missing and starts the package's launch
 * activity with the entry's ids as extras. For flag 1, it runs a PrizeClaimTask through
 * SyncTaskLauncher with a progress message. Other flags do nothing.
 */
package com.lanveria.entity.huodong;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.Logger;
import com.lanveria.common.SyncTaskLauncher;
import com.solratro.ConfirmPopupWindow;

class ItemClickListener implements View.OnClickListener {

	final ActivityListAdapter adapter;

	private final int position;
	private final int action;
	private final String packageName;
	private final Button button;

	ItemClickListener(ActivityListAdapter ad, int pos, int action, String pkg,
			Button bu) {
		this.adapter = ad;
		this.position = pos;
		this.action = action;
		this.packageName = pkg;
		this.button = bu;
	}

	@Override
	public void onClick(View view) {
		// The share URL is built on every click, even for flag 1, where it is not used.
		String noInstallUrl = PromoApi.buildShareUrl(((ManyGameHuoDongActivity)this.adapter.activity).promoList
				.get(this.position).actId,
				((ManyGameHuoDongActivity)this.adapter.activity).promoList.get(this.position).appId,
				((ManyGameHuoDongActivity)this.adapter.activity).promoList.get(this.position).toAppId);
		if (this.action == 0) {
			if (!PromoApi.isPackageInstalled(this.packageName)) {
				// Showing the popup does not stop the method, so the launch lookup below still
				// runs.
				this.adapter.activity.showPopup(
						333,
						new ConfirmPopupWindow(this.adapter.activity,
								this.adapter.activity
										.getString(R.string.please_choose),
								new UrlOpenCallback(this, noInstallUrl)));

			}
			// getLaunchIntentForPackage returns null for a package that is not installed or has no
			// launcher activity, and the null check then skips the launch.
			Intent i = this.adapter.activity.getPackageManager()
					.getLaunchIntentForPackage(this.packageName);
			if (i != null) {
				// Appending an empty string turns actId into text, whatever its declared type is.
				i.putExtra("actid",
						((ManyGameHuoDongActivity)this.adapter.activity).promoList.get(this.position).actId
								+ "");
				i.putExtra("appid",
						((ManyGameHuoDongActivity)this.adapter.activity).promoList.get(this.position).appId);
				i.putExtra("toappid",
						((ManyGameHuoDongActivity)this.adapter.activity).promoList.get(this.position).toAppId);
				// A failed launch is only logged, so the click has no visible effect.
				try {
					this.adapter.activity.startActivity(i);
				} catch (Exception e) {
					Logger.error(this, e);
				}
			}
		} else if (this.action == 1) {
			SyncTaskLauncher.start(this.adapter.activity,
					this.adapter.activity.getString(R.string.getting_prize),
					false,
					new PrizeClaimTask(this, this.position, this.button));
		}
	}
}
