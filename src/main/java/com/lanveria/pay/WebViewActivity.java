/*
 * Shows one web page in a WebView with JavaScript and built-in zoom on, plus a button that reloads
 * it through WebViewReloadClickListener. init() must run after setContentView, because it looks up
 * the button and the web view in paypage_layout. Back presses step back through the web view's
 * history before normal back handling.
 */
package com.lanveria.pay;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.lanveria.androidmarket.kakao.R;

public class WebViewActivity extends Activity {

	// 读取网络Webview控件
	WebView webView;

	private void init() {
		// 设置viewing页面的函数按钮
		Button payBtn = (Button)  findViewById(R.id.paypagebutton);
		// 设置viewing页面的函数按钮的内容
		payBtn.setText(getString(R.string.reload));
		// 设置viewing页面的函数按钮监听器
		payBtn.setOnClickListener(new WebViewReloadClickListener(this));

		// 初始化WebView控件
		webView = (WebView) findViewById(R.id.webview);
		// 设置webview滚动条样式
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// 启用内置缩放控件
		webView.getSettings().setBuiltInZoomControls(true);
		// 执行javascript 函数
		webView.getSettings().setJavaScriptEnabled(true);
		// 设置WebViewClient
		webView.setWebViewClient(new WebViewErrorClient(this));
		// webView加载URL
		webView.loadUrl("https://pay.wan.360.cn/qipai.html");
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paypage_layout);
		init();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 当webView加载可返回情况时，点击可返回前一页
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			// Returning true consumes the key, so the activity stays open while there is history.
			webView.goBack();
			return true;
		}
		// 否则交给默认的按键处理
		return super.onKeyDown(keyCode, event);
	}
}
