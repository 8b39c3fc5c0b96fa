package com.lanveria.pay;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * Keeps link navigation inside the activity's WebView and reports load errors as a short toast
 * with the error description; the page start and finish hooks do nothing.
 */
class WebViewErrorClient extends WebViewClient {
	final WebViewActivity activity;

	WebViewErrorClient(WebViewActivity activity_) {
		activity = activity_;
	}

	// 页面加载出错时给出提示
	@Override
	public void onReceivedError(WebView v, int errorCode, String description,
			String failingUrl) {
		Toast.makeText(activity, "Oh no! " + description, Toast.LENGTH_SHORT)
				.show();
	}

	// 开始加载页面
	@Override
	public void onPageStarted(WebView v, String url, Bitmap favicon) {
	}

	// 完成页面加载
	@Override
	public void onPageFinished(WebView v, String url) {
	}

	// 对重写url装载
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the link in the same view and returning true keeps navigation inside this
		// WebView.
		view.loadUrl(url);
		return true;
	}
}
