/*
 * Full-screen popup hosting a WebView for a payment confirmation. createPopupWindow inflates the
 * layout, configures the WebView, loads the confirmation page for confirmId and binds the close
 * button. The page's outcome is handled by the attached web client, which calls back into dismiss
 * and close here.
 */
package com.solratro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.PopupWindow;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.DialogResultListener;
import com.lanveria.common.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class YuanchuanPayPopupWindow extends BasePopup {

	private WebView payWebView;
	/**
	 * Held as a LanveriaActivity so the web client can call isFinishing and showPopup on it.
	 */
	LanveriaActivity activity;

	private View contentView;
	private Button closeButton;
	/**
	 * Appended to the page request as the cfmid query parameter.
	 */
	private String confirmId;

	public YuanchuanPayPopupWindow(LanveriaActivity context,
			String confirmId,
			DialogResultListener dialogResultListener) {
		super(context, dialogResultListener);
		this.activity = context;

		this.confirmId = confirmId;
	}

	private String post(String url) {
		String result = null;
		HttpPost httpPost = new HttpPost(url);
		HttpResponse hr;
		try {
			DefaultHttpClient client = new DefaultHttpClient();
			hr = client.execute(httpPost);
			Logger.d("TEST", "hr.getStatusLine().getStatusCode() = "
					+ hr.getStatusLine().getStatusCode());
			if (hr.getStatusLine().getStatusCode() == 200) {
				result = EntityUtils.toString(hr.getEntity()).trim();
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (ClientProtocolException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return result;
	}

	@Override
	public PopupWindow createPopupWindow() {
		PopupWindow popupWindow = null;

		// createWindow must run first, because loadPayPage and bindCloseButton use the views it
		// finds.
		popupWindow = createWindow();
		loadPayPage();
		bindCloseButton();
		
		return popupWindow;
	}

	@Override
	public void release() {

	}

	/**
	 * Hides only the progress overlay; the window stays open.
	 */
	public void dismiss() {
		contentView.findViewById(R.id.progress_lay).setVisibility(View.GONE);
	}

	public PopupWindow createWindow() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.yuanchuanpay, null, false);
		// MATCH_PARENT in both directions makes the popup fill its parent, and the final false
		// makes it non-focusable.
		PopupWindow popupWindow = new PopupWindow(contentView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
		closeButton = (Button) contentView.findViewById(R.id.close);
		payWebView = (WebView) contentView.findViewById(R.id.pay_page);
		return popupWindow;
	}

	public void loadPayPage() {
		payWebView.getSettings().setJavaScriptEnabled(true);
		// Color 0 is fully transparent, so the layout behind the page shows through.
		payWebView.setBackgroundColor(0);
		payWebView.setVerticalScrollBarEnabled(false);
		payWebView.getSettings().setSupportZoom(true);
		payWebView.getSettings().setLayoutAlgorithm(
				android.webkit.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		payWebView.getSettings().setDefaultZoom(
				android.webkit.WebSettings.ZoomDensity.MEDIUM);

		// The client must be set before loading so that onPageFinished sees the result page.
		payWebView.setWebViewClient(new YuanchuanPayPopupWindow$MyWebViewClient(this));
		payWebView
				.loadUrl("https://aptest.mobile.fetnet.net/HttpDispatcher/TXConfirm/promptConfirm?cfmid="+this.confirmId);
	}

	public void bindCloseButton() {
		// The close button is bound with 0 through BasePopup.bindButton.
		bindButton(closeButton, true, 0);

	}

}
