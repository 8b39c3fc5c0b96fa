package com.solratro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.DialogResultListener;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.BitmapCache;
import com.lanveria.common.utils.DeviceInfo;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.encry.Sha1;
import com.lanveria.entity.market.MarketUrls;
import com.lanveria.entity.market.fb.MarketActivityFb;
import com.lanveria.entity.market.telepay.TelepayActivity;
import com.lanveria.message.MessageCenter;
import com.lanveria.pay.Easy2PayActivity;
import com.lanveria.pay.FortumoPayActivity;
import com.lanveria.pay.PaypalPageActivity;

import java.util.TimeZone;

/**
 * A grid of third-party payment methods. Confirming one records it, closes the popup and opens the
 * matching payment screen or popup.
 */
public class ThirdPaymentPopup extends BasePopup
{
  /**
   * Every method that opens its own screen or popup clears this, so onDismiss skips the arrow and
   * the delayed click.
   */
  private boolean arrowEnabled = true;
  MarketActivityFb activity;
  PaymentMethodAdapter paymentAdapter;
  GridView paymentGrid;
  private View rootView;
  private String title;
  /**
   * Holds a drawable resource id identifying the chosen method. It stays 0 unless
   * loadSelectedPayment sets it.
   */
  int selectedPaymentId = 0;
  private final SparseArray paymentNames = new SparseArray();

  public ThirdPaymentPopup(MarketActivityFb paramMarketActivityFb, DialogResultListener paramDialogResultListener)
  {
    super(paramMarketActivityFb, paramDialogResultListener);
    this.activity = paramMarketActivityFb;
    loadSelectedPayment();
  }

  private Intent createPaymentIntent(String paramString, Intent paramIntent)
  {
    // i is 2 when CURRENT_SID is "79", otherwise 1.
    int i = PHPCMDConstants.CURRENT_SID.equals("79") ? 2 : 1;
    long l = System.currentTimeMillis();
    // The signature is computed but its result is not used
    Sha1.Encrypt("7|" + i + "|" + MessageCenter.getInstance().getSitemid() + "|SIGN_KEY_PLACEHOLDER|" + l);
    if (DeviceInfo.getScreenLong() > 854)
    {
      String str1 = MarketUrls.mobileIndexUrl;
    }
    String str3 = TimeZone.getDefault().getID();
    if ((str3 != null) && (str3.contains("Hong_Kong")))
    {
    }
    // The URL is built only from sitemid. The method name passed in does not enter it, so gash,
    // mokredit, mol and paypal all open this page.
    String str2 = "https://pay.example/tw/mopay/index.html?app=poker&sid=7&appid=3&sitemid=" + MessageCenter.getInstance().getSitemid();
    // The in-payment flag is set before the page activity is started.
    MessageCenter.getInstance().setInPayment(true);
    Intent localIntent = new Intent();
    localIntent.putExtra("URL", str2);
    localIntent.setClass(this.activity, PaypalPageActivity.class);
    return localIntent;
  }

  private void loadSelectedPayment()
  {
    // Only the FANTI login adds the mol entry and restores the last choice, defaulting to
    // checkout. Other logins keep 0 and an empty name map.
    this.paymentNames.put(R.drawable.third_payment_mycard, "MyCard");
    this.paymentNames.put(R.drawable.third_payment_gtelepay, "Telepay");
    this.paymentNames.put(R.drawable.third_payment_easy2pay_new, "Easy2Pay");
    this.paymentNames.put(R.drawable.third_payment_fortumo, "Fortumo");
    this.paymentNames.put(R.drawable.third_payment_gash, "GASH");
    this.paymentNames.put(R.drawable.third_payment_mokredit, "MoKredit");
    this.paymentNames.put(R.drawable.third_payment_paypal, "PayPal");
    switch (LanveriaApp.getLoginMethod())
    {
    case FANTI:
      this.paymentNames.put(R.drawable.third_payment_mol, "mol");
      int i = ImageCache.getInt("user latest selected third payment:int", R.drawable.third_payment_0checkout);
      this.selectedPaymentId = i;
      break;
    default:
      break;
    }
  }

  private void showArrowIcon()
  {
    // The arrow is scaled from a 30 by 40 base through ScreenUtils.
    int i = ScreenUtils.scaleX(30);
    int j = ScreenUtils.scaleY(40);
    Bitmap localBitmap = BitmapCache.getInstance().getBitmap(R.drawable.arrow_right, i, j);
    BitmapDrawable localBitmapDrawable = new BitmapDrawable(localBitmap);
    this.activity.buyDetailsButton.setCompoundDrawablesWithIntrinsicBounds(null, null, localBitmapDrawable, null);
  }

  @Override
  public void onShow()
  {
  }

  @Override
  public PopupWindow createPopupWindow()
  {
    return buildPopup();
  }

  @Override
  public void onClose()
  {
    // Runs only when no payment method took over. It shows the arrow, then after 500 ms starts a
    // DelayedClickTask with code 2312.
    if (this.arrowEnabled)
    {
      showArrowIcon();
      DelayedClickTask localDelayedClickTask = new DelayedClickTask(this, 2312, null);
      localDelayedClickTask.sendDelayed(500);
    }
  }

  @Override
  public void close()
  {
    super.close();
  }

  /**
   * paramInt is a drawable id. It is stored as the latest choice even when no case matches.
   */
  public void selectPayment(int paramInt)
  {
    boolean bool = false;
    ImageCache.putInt("user latest selected third payment:int", paramInt);
    Intent localIntent;
    switch (paramInt)
    {
    case R.drawable.a_title:
      localIntent = null;
      break;
    // Checkout and a_title start nothing and leave arrowEnabled true.
    case R.drawable.third_payment_0checkout:
      com.umeng.analytics.b.g(this.activity, "store-点击第三方支付", "点击checkout");
      localIntent = null;
      break;
    case R.drawable.third_payment_easy2pay_new:
      com.umeng.analytics.b.g(this.activity, "store-点击第三方支付", "点击easy2pay（短信）");
      this.arrowEnabled = false;
      localIntent = new Intent(this.activity, Easy2PayActivity.class);
      // When bool is true, the market activity finishes after starting the payment screen. Fortumo
      // leaves it false, so the web view goes back and the arrow returns instead.
      bool = true;
      break;
    case R.drawable.third_payment_fortumo:
      com.umeng.analytics.b.g(this.activity, "store-点击第三方支付", "点击fortumo");
      this.arrowEnabled = false;
      localIntent = new Intent(this.activity, FortumoPayActivity.class);
      break;
    case R.drawable.third_payment_gash:
      com.umeng.analytics.b.g(this.activity, "store-点击第三方支付", "点击gash点卡");
      this.arrowEnabled = false;
      localIntent = createPaymentIntent("gash", null);
      bool = true;
      break;
    case R.drawable.third_payment_gtelepay:
      com.umeng.analytics.b.g(this.activity, "store-点击第三方支付", "点击telepay");
      this.arrowEnabled = false;
      localIntent = new Intent(this.activity, TelepayActivity.class);
      bool = true;
      break;
    case R.drawable.third_payment_mokredit:
      com.umeng.analytics.b.g(this.activity, "store-点击第三方支付", "点击mokredit");
      this.arrowEnabled = false;
      localIntent = createPaymentIntent("mokredit", null);
      bool = true;
      break;
    case R.drawable.third_payment_mol:
      com.umeng.analytics.b.g(this.activity, "store-点击第三方支付", "点击mol");
      this.arrowEnabled = false;
      localIntent = createPaymentIntent("mol", null);
      bool = true;
      break;
    case R.drawable.third_payment_mycard:
      com.umeng.analytics.b.g(this.activity, "store-点击第三方支付", "点击mycard");
      this.arrowEnabled = false;
      // Mycard shows an in-app popup instead of an Intent, so nothing is started below.
      this.activity.tabView.indicator.goBack();
      showArrowIcon();
      MarketActivityFb localMarketActivityFb2 = this.activity;
      MycardPayPopup localMycardPayPopup = new MycardPayPopup(this.activity);
      localMarketActivityFb2.showPopup(182, localMycardPayPopup);
      localIntent = null;
      break;
    case R.drawable.third_payment_paypal:
      com.umeng.analytics.b.g(this.activity, "store-点击第三方支付", "点击paypal");
      this.arrowEnabled = false;
      localIntent = createPaymentIntent("paypal", null);
      bool = true;
      break;
    default:
      localIntent = null;
      break;
    }
    // arrowEnabled is already set when close() runs.
    close();
    if (localIntent != null)
    {
      this.activity.startActivity(localIntent);
      if (bool)
      {
        MarketActivityFb localMarketActivityFb3 = this.activity;
        localMarketActivityFb3.finish();
      }
      else
      {
        this.activity.tabView.indicator.goBack();
        showArrowIcon();
      }
    }
  }

  public PopupWindow buildPopup()
  {
    this.rootView = ((LayoutInflater)getActivity().getSystemService("layout_inflater")).inflate(R.layout.third_payment, null, false);
    this.paymentGrid = ((GridView)this.rootView.findViewById(R.id.third_payment_grid));
    Object localObject = new PaymentMethodAdapter(this, this.activity, this.paymentNames);
    this.paymentAdapter = ((PaymentMethodAdapter)localObject);
    GridView localGridView = this.paymentGrid;
    PaymentMethodAdapter localPaymentMethodAdapter = this.paymentAdapter;
    localGridView.setAdapter(localPaymentMethodAdapter);
    PaymentItemClickListener localPaymentItemClickListener = new PaymentItemClickListener(this);
    this.paymentGrid.setOnItemClickListener(localPaymentItemClickListener);
    View localView = this.rootView.findViewById(R.id.third_payment_confirm);
    PaymentSelectListener localPaymentSelectListener = new PaymentSelectListener(this);
    localView.setOnClickListener(localPaymentSelectListener);
    TouchFeedbackListener localTouchFeedbackListener = TouchFeedbackListener.getInstance();
    localView.setOnTouchListener(localTouchFeedbackListener);
    // The window size comes from pay_relative's layout params as set in the layout file.
    int i = this.rootView.findViewById(R.id.pay_relative).getLayoutParams().width;
    int j = this.rootView.findViewById(R.id.pay_relative).getLayoutParams().height;
    PopupWindow localPopupWindow = new PopupWindow(this.rootView, i, j, false);
    BitmapDrawable localBitmapDrawable = new BitmapDrawable();
    localPopupWindow.setBackgroundDrawable(localBitmapDrawable);
    // Lets the root view take focus in touch mode, since the window itself is created
    // non-focusable.
    this.rootView.setFocusableInTouchMode(true);
    return localPopupWindow;
  }
}
