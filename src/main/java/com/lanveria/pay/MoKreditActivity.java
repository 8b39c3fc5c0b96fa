package com.lanveria.pay;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.Button;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.entity.market.fb.MarketActivityFb;

/**
 * Shows the MoKredit pay page given in the Intent extra "URL"; MoKreditWebViewClient tells the
 * result pages apart. The server credits the coins.
 */
public class MoKreditActivity extends LanveriaActivity {
	ProgressDialog progressDialog;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paypage_layout);
		Button back = (Button) findViewById(R.id.paypagebutton);
		back.setText(R.string.return_to_market);
		back.setOnClickListener(v -> returnToMarket());
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage(getString(R.string.php_loading_market));
		progressDialog.show();
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new MoKreditCloseBridge(this), "lanveria");
		webView.setWebChromeClient(new MoKreditChromeClient(this));
		webView.setWebViewClient(new MoKreditWebViewClient(this));
		webView.loadUrl(getIntent().getStringExtra("URL"));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				new AlertDialog.Builder(this).setMessage(R.string.pay_exit_confirm)
						.setPositiveButton(R.string.ok, new MoKreditExitClickListener(this))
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
