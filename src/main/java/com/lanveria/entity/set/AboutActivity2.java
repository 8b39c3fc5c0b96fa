/*
 * Shows a web page named by the intent's "url" extra in a WebView, with a progress overlay that
 * the client hides when the page finishes. Back steps through web history and resets the shared
 * mailto counter; otherwise the screen returns to SetActivity.
 */
package com.lanveria.entity.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;

public class AboutActivity2 extends LanveriaActivity {
	

	 /**
	  * Set once in onCreate from the "url" extra, with null replaced by an empty string before
	  * loading.
	  */
	 private String url;
	/**
	 * Page-start counter shared with the web client, which increments it on every page start and
	 * acts on mailto only when it is even; onKeyDown resets it to 0.
	 */
	int email=0;
	private WebView webView = null;
	private void initWebView(Intent intent) {
		webView = (WebView) findViewById(R.id.about_web);
		WebView.enablePlatformNotifications();
		WebSettings webview_set = webView.getSettings();
		webview_set.setJavaScriptEnabled(true);
		webView.setVerticalScrollBarEnabled(false);
		webview_set.setSupportZoom(true);// 支持缩放
		webview_set.setLoadWithOverviewMode(true);// 全屏展示
		webview_set.supportMultipleWindows();
		webview_set.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 优先使用cache
		webview_set.setAllowFileAccess(true);// 设置webview支持文件访问
		// File URLs can still be loaded, but pages from them cannot read other file URLs or
		// content from other origins.
		webview_set.setAllowFileAccessFromFileURLs(false);
		webview_set.setAllowUniversalAccessFromFileURLs(false);
		webview_set.setNeedInitialFocus(true);// 当webview调用requestFocus时为其设置合适的焦点
		webview_set.setJavaScriptCanOpenWindowsAutomatically(true);
		webview_set.setLoadsImagesAutomatically(true);// 支持自动加载图片

		// The client is set before loadUrl so the first page's start and finish callbacks reach it
		// and the overlay gets hidden.
		webView.setWebViewClient(new AboutActivity2$MyWebViewClient(this));
		webView.loadUrl(url);
		webView.requestFocusFromTouch();
	}

	private void returnToSettings() {
		Intent intent = new Intent();
		intent.setClass(this, SetActivity.class);
		this.startActivity(intent);
		finish();
	}
	
	/**
	 * Called by the web client when a page finishes loading.
	 */
	public void dismiss() {
		findViewById(R.id.progress_lay).setVisibility(View.GONE);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.v(this, "onCreate");
		LanveriaApp.getInstance().logTopActivity(this);
		LanveriaApp.getInstance().logEvent(this, "onCreate");
		LanveriaApp.getInstance().addActivity(this);
		setContentView(R.layout.about_layout2);
		 url = getIntent().getStringExtra("url");
		String newurl= (url==null?"":url);
		url = newurl;
		initWebView(getIntent());
	
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.v(this, "onDestroy");
		LanveriaApp.getInstance().logEvent(this, "onDestroy");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key is consumed: back with web history goes back a page and resets the counter so
		// the next mailto is handled; any other key, or back with no history, opens settings and
		// closes this screen.
		if (webView != null && keyCode == KeyEvent.KEYCODE_BACK
				&& webView.canGoBack()){
			webView.goBack();
			email = 0;
		}
			else {
			returnToSettings();
		}
		return true;
	}

	/**
	 * A new intent is only logged; its "url" extra is not loaded into the WebView.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Logger.v(this, "onNewIntent");
	}

	@Override
	protected void onPause() {
		Logger.v(this, "onPause");
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Logger.v(this, "onRestart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.v(this, "onResume");
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Logger.v(this, "onSaveInstanceState");
	}
	@Override
	protected void onStart() {
		super.onStart();
		Logger.v(this, "onStart");
	}
	@Override
	protected void onStop() {
		super.onStop();
		Logger.v(this, "onStop");
	}
}
