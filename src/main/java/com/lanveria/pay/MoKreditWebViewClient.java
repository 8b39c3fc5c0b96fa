/*
 * Watches each finished page URL against the success and fail URLs in MarketUrls and shows a
 * matching popup whose callback returns to the market. URLs are logged only in debug mode.
 * Certificate errors cancel the load.
 */
package com.lanveria.pay;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.entity.market.MarketUrls;
import com.solratro.AlertPopup;

final class MoKreditWebViewClient extends WebViewClient {
  final MoKreditActivity activity;

  MoKreditWebViewClient(MoKreditActivity activity) {
    this.activity = activity;
  }

  public void onPageFinished(WebView view, String url) {
    if (LanveriaApp.getInstance().isDebugMode()) {
      Logger.error(this, "URL:" + url);
    }
    // Prefix matching lets URLs with query text after the configured base still match; success is
    // tested before fail.
    if (url.startsWith(MarketUrls.paySuccessUrl)) {
      if (LanveriaApp.getInstance().isDebugMode()) {
        Logger.error(this, "购买成功" + url);
      }
      activity.showPopup(156,
          new AlertPopup(activity, LanveriaApp.getInstance().getString(R.string.market_buy_success),
              new MoKreditSuccessDialogCallback(this)));
    } else if (url.startsWith(MarketUrls.payFailUrl)) {
      if (LanveriaApp.getInstance().isDebugMode()) {
        Logger.error(this, "购买失败" + url);
      }
      activity.showPopup(156,
          new AlertPopup(activity, LanveriaApp.getInstance().getString(R.string.market_buy_fail),
              new MoKreditFailDialogCallback(this)));
    }
    // Runs for every finished page, matched or not.
    view.requestFocus(View.FOCUS_DOWN);
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    // Any certificate error cancels the load instead of proceeding.
    handler.cancel();
  }
}
