/*
 * Watches the pay web page. When a page finishes loading, it hides the popup's progress overlay.
 * If the URL equals MarketUrls' success or failure URL, it shows a matching AlertPopup and closes
 * the pay popup.
 */
package com.solratro;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanveria.entity.market.MarketUrls;

public class YuanchuanPayPopupWindow$MyWebViewClient extends WebViewClient {
	final YuanchuanPayPopupWindow popupWindow;

	public YuanchuanPayPopupWindow$MyWebViewClient(YuanchuanPayPopupWindow yuanchuanPayPopupWindow) {
		popupWindow = yuanchuanPayPopupWindow;
	}

	/**
	 * Loads the URL in the same WebView and reports it as handled.
	 */
	public boolean loadUrlInView(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		view.requestFocus(View.FOCUS_DOWN);
		// dismiss() on the pay popup only hides its progress_lay, not the window.
		popupWindow.dismiss();
		// Both outcomes are skipped while the activity is finishing; any other URL leaves the
		// popup open.
		if (MarketUrls.paySuccessUrl.equals(url)
				&& !popupWindow.activity
						.isFinishing() ) {
			popupWindow.activity.showPopup(
					390,
					new AlertPopup(popupWindow.activity, "恭喜您，購買成功！",
							new PayAlertListener(this)));
			popupWindow.close();
		} else if (MarketUrls.payFailUrl.equals(url) && !popupWindow.activity.isFinishing() ) {
			popupWindow.activity.showPopup(
					390,
					new AlertPopup(popupWindow.activity, "對不起，購買失敗.",
							new PayNoticeListener(this)));
			popupWindow.close();
		}
	}
}
