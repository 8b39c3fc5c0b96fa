package com.lanveria.pay;

import android.view.View;

/**
 * Button handler that reloads whatever page the owning WebViewActivity's webView currently shows.
 */
class WebViewReloadClickListener implements View.OnClickListener {

	final WebViewActivity activity;

	WebViewReloadClickListener(WebViewActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onClick(View v) {
		// 重新加载webView
		activity.webView.reload();

	}

}
