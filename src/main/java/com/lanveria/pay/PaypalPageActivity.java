package com.lanveria.pay;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.entity.market.MarketUrls;
import com.lanveria.entity.market.fb.MarketActivityFb;
import com.solratro.AlertPopup;

/**
 * Shows the web pay page given in the Intent extra "URL". The page itself takes the payment; the
 * server credits the coins, and this screen only tells the result pages apart by their URL.
 */
public class PaypalPageActivity extends LanveriaActivity {
	ProgressDialog progressDialog;
	WebView webView;

	/** Tells the outcome by the finished page's URL; both alerts lead back to the market. */
	final class MyWebViewClient extends WebViewClient {
		final PaypalPageActivity activity;

		MyWebViewClient(PaypalPageActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			if (url.startsWith(MarketUrls.paySuccessUrl)) {
				activity.showPopup(156, new AlertPopup(activity,
						LanveriaApp.getInstance().getString(R.string.market_buy_success), new PaypalMyWebViewCloseCallback(this)));
			} else if (url.startsWith(MarketUrls.payFailUrl)) {
				activity.showPopup(156, new AlertPopup(activity,
						LanveriaApp.getInstance().getString(R.string.market_buy_fail), new PaypalMyWebViewAltCloseCallback(this)));
			}
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			handler.cancel();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paypage_layout);
		Button back = (Button) findViewById(R.id.paypagebutton);
		back.setText(R.string.return_to_market);
		back.setOnClickListener(new PaypalBackClickListener(this));
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage(getString(R.string.php_loading_market));
		progressDialog.show();
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new PaypalCloseBridge(this), "lanveria");
		webView.setWebChromeClient(new PaypalChromeClient(this));
		webView.setWebViewClient(new MyWebViewClient(this));
		webView.loadUrl(getIntent().getStringExtra("URL"));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				new AlertDialog.Builder(this).setMessage(R.string.pay_exit_confirm)
						.setPositiveButton(R.string.ok, new PaypalExitClickListener(this))
						.setNegativeButton(R.string.cancel, null).show();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** Back to the market screen; this page is closed. */
	void returnToMarket() {
		progressDialog.dismiss();
		Intent intent = new Intent(this, MarketActivityFb.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
}
