/*
 * Web client for AboutActivity2: hides the loading overlay once a page finishes, and hands mailto
 * links to a mail app on every other page start, using the activity's email counter.
 */
package com.lanveria.entity.set;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;

public class AboutActivity2$MyWebViewClient extends WebViewClient {
	final AboutActivity2 activity;

    public AboutActivity2$MyWebViewClient(AboutActivity2 activity) {
		this.activity = activity;
	}
    
    /**
     * Loads url into the same WebView and returns true to report the load as handled.
     */
    public boolean loadUrlInPlace(WebView webView, final String url) {
        webView.loadUrl(url);
        return true;
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
        if (LanveriaApp.getInstance().isDebugMode()) {
            Logger.d(this, "URL:" + url);
        }
        activity.dismiss();
        view.requestFocus(View.FOCUS_DOWN);
    }
    
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (url != null && !"".equals(url)) {
			if (url.startsWith("mailto")) {
				// mailto 链接交给邮件应用处理，每隔一次触发
				if(activity.email%2==0){
					Intent intent = new Intent(Intent.ACTION_SENDTO);
					intent.setData(Uri.parse(url));
					activity.startActivity(intent);
					// Steps the WebView back so the mailto address does not stay as the current
					// page.
					view.goBack();
				}
				
			}
		}
		// Runs on every page start, mailto or not, so parity alternates: email 2 on a mailto start
		// sends the intent and becomes 3, and a mailto start at 3 is skipped.
		activity.email++;
	}

}
