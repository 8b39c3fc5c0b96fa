package com.solratro;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.entity.market.MarketUrls;
import com.lanveria.entity.market.fb.MarketShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class W2payScratchTest {
	@Test
	public void fort() throws Exception {
		MarketShop s = new MarketShop(0);
		ThirdPaymentPopupTest.pick(s, R.drawable.third_payment_fortumo);
		System.out.println("AFTER PICK\n" + s.d.screen() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		System.out.println("ORDER " + s.lastOrder() + " outside " + s.d.outside);
		ThirdPaymentPopupTest.pick(s, R.drawable.third_payment_gash);
		System.out.println("AFTER PICK\n" + s.d.screen());
		WebView w = (WebView) s.d.find("webview");
		System.out.println("URL " + shadowOf(w).getLastLoadedUrl());
		shadowOf(w).getWebViewClient().onPageFinished(w, MarketUrls.payFailUrl);
		s.d.settle(300);
		System.out.println(s.d.screen());
		s.tap("BtnOK");
		System.out.println(s.d.screen());
	}
}
