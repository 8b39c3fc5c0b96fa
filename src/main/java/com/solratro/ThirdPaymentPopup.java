/*
 * A popup that lists payment methods in a grid and starts the chosen one. The constructor fills
 * paymentNames, keyed by drawable id, and may restore the last selection. buildPopup gives those
 * names to a PaymentMethodAdapter. A tap updates selectedPaymentId through
 * PaymentItemClickListener, and the confirm button gets a PaymentSelectListener. selectPayment
 * stores the choice, logs it, closes the popup, then starts an activity. After launching, it
 * either finishes the market activity or returns its tab and redraws the arrow. onClose shows the
 * arrow and schedules a DelayedClickTask only while arrowEnabled is still true.
 */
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

public class ThirdPaymentPopup extends BasePopup
{
  /**
   * Every case in selectPayment except the title, checkout and unknown ids sets this to false,
   * which stops onClose from adding the arrow and scheduling its task.
   */
  private boolean arrowEnabled = true;
  MarketActivityFb activity;
  PaymentMethodAdapter paymentAdapter;
  GridView paymentGrid;
  private View rootView;
  private String title;
  /**
   * The drawable id of the current choice, or 0 when nothing has been restored or tapped.
   */
  int selectedPaymentId = 0;
  /**
   * Maps a drawable id to a display name. SparseArray keeps its keys in ascending order, so keyAt
   * positions follow the drawable id values, not the order of insertion.
   */
  private final SparseArray paymentNames = new SparseArray();

  public ThirdPaymentPopup(MarketActivityFb activity, DialogResultListener listener)
  {
    super(activity, listener);
    this.activity = activity;
    // Runs in the constructor, so the names and the restored selection exist before buildPopup
    // creates the adapter.
    loadSelectedPayment();
  }

  private Intent createPaymentIntent(String paymentMethod, Intent sourceIntent)
  {
    // i is 2 when CURRENT_SID equals "79" and 1 otherwise; it is used only in the signed string.
    int i = PHPCMDConstants.CURRENT_SID.equals("79") ? 2 : 1;
    long timestamp = System.currentTimeMillis();
    // The signature is computed but its result is not used
    Sha1.Encrypt("7|" + i + "|" + MessageCenter.getInstance().getSitemid() + "|SIGN_KEY_PLACEHOLDER|" + timestamp);
    if (DeviceInfo.getScreenLong() > 854)
    {
      String indexUrl = MarketUrls.mobileIndexUrl;
    }
    String timeZoneId = TimeZone.getDefault().getID();
    if ((timeZoneId != null) && (timeZoneId.contains("Hong_Kong")))
    {
    }
    String payUrl = "https://pay.example/tw/mopay/index.html?app=poker&sid=7&appid=3&sitemid=" + MessageCenter.getInstance().getSitemid();
    // Sets the in-payment flag on MessageCenter. Each caller in selectPayment starts the returned
    // intent right after close().
    MessageCenter.getInstance().setInPayment(true);
    Intent intent = new Intent();
    intent.putExtra("URL", payUrl);
    // The page activity receives the built address under the extra key URL.
    intent.setClass(this.activity, PaypalPageActivity.class);
    return intent;
  }

  private void loadSelectedPayment()
  {
    this.paymentNames.put(R.drawable.third_payment_mycard, "MyCard");
    this.paymentNames.put(R.drawable.third_payment_gtelepay, "Telepay");
    this.paymentNames.put(R.drawable.third_payment_easy2pay_new, "Easy2Pay");
    this.paymentNames.put(R.drawable.third_payment_fortumo, "Fortumo");
    this.paymentNames.put(R.drawable.third_payment_gash, "GASH");
    this.paymentNames.put(R.drawable.third_payment_mokredit, "MoKredit");
    this.paymentNames.put(R.drawable.third_payment_paypal, "PayPal");
    // Only the FANTI login method adds the extra entry and restores the last choice. Other methods
    // keep selectedPaymentId at 0.
    switch (LanveriaApp.getLoginMethod())
    {
    case FANTI:
      this.paymentNames.put(R.drawable.third_payment_mol, "mol");
      // The default is the checkout drawable, so on a first visit that entry starts selected.
      int lastPaymentId = ImageCache.getInt("user latest selected third payment:int", R.drawable.third_payment_0checkout);
      this.selectedPaymentId = lastPaymentId;
      break;
    default:
      break;
    }
  }

  private void showArrowIcon()
  {
    // 30 by 40 is scaled to the screen before the bitmap is fetched at that size.
    int width = ScreenUtils.scaleX(30);
    int height = ScreenUtils.scaleY(40);
    Bitmap arrowBitmap = BitmapCache.getInstance().getBitmap(R.drawable.arrow_right, width, height);
    BitmapDrawable arrowDrawable = new BitmapDrawable(arrowBitmap);
    // The arrow is drawn on the right of the market activity's buy-details button.
    this.activity.buyDetailsButton.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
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
    // Example: closing after picking the checkout entry keeps this true, so the arrow is shown and
    // the task is sent with a 500 delay. Picking PayPal clears it, so neither happens.
    if (this.arrowEnabled)
    {
      showArrowIcon();
      DelayedClickTask clickTask = new DelayedClickTask(this, 2312, null);
      clickTask.sendDelayed(500);
    }
  }

  @Override
  public void close()
  {
    super.close();
  }

  /**
   * paymentId is a drawable id. It is stored as the latest choice even when no case matches.
   */
  public void selectPayment(int paymentId)
  {
    boolean finishActivity = false;
    ImageCache.putInt("user latest selected third payment:int", paymentId);
    Intent intent;
    switch (paymentId)
    {
    // These entries and unknown ids only close the popup. No intent is built and arrowEnabled
    // stays true.
    case R.drawable.a_title:
      intent = null;
      break;
    case R.drawable.third_payment_0checkout:
      // Each real method first logs an analytics event naming the tapped entry.
      com.umeng.analytics.b.g(this.activity, "store-点击第三方支付", "点击checkout");
      intent = null;
      break;
    case R.drawable.third_payment_easy2pay_new:
      com.umeng.analytics.b.g(this.activity, "store-点击第三方支付", "点击easy2pay（短信）");
      this.arrowEnabled = false;
      intent = new Intent(this.activity, Easy2PayActivity.class);
      // When finishActivity is true, the market activity finishes after starting the payment screen. Fortumo
      // leaves it false, so the web view goes back and the arrow returns instead.
      finishActivity = true;
      break;
    case R.drawable.third_payment_fortumo:
      com.umeng.analytics.b.g(this.activity, "store-点击第三方支付", "点击fortumo");
      this.arrowEnabled = false;
      intent = new Intent(this.activity, FortumoPayActivity.class);
      break;
    case R.drawable.third_payment_gash:
      com.umeng.analytics.b.g(this.activity, "store-点击第三方支付", "点击gash点卡");
      this.arrowEnabled = false;
      intent = createPaymentIntent("gash", null);
      finishActivity = true;
      break;
    case R.drawable.third_payment_gtelepay:
      com.umeng.analytics.b.g(this.activity, "store-点击第三方支付", "点击telepay");
      this.arrowEnabled = false;
      intent = new Intent(this.activity, TelepayActivity.class);
      finishActivity = true;
      break;
    case R.drawable.third_payment_mokredit:
      com.umeng.analytics.b.g(this.activity, "store-点击第三方支付", "点击mokredit");
      this.arrowEnabled = false;
      intent = createPaymentIntent("mokredit", null);
      finishActivity = true;
      break;
    case R.drawable.third_payment_mol:
      com.umeng.analytics.b.g(this.activity, "store-点击第三方支付", "点击mol");
      this.arrowEnabled = false;
      intent = createPaymentIntent("mol", null);
      finishActivity = true;
      break;
    case R.drawable.third_payment_mycard:
      com.umeng.analytics.b.g(this.activity, "store-点击第三方支付", "点击mycard");
      this.arrowEnabled = false;
      // This entry opens a popup instead of an activity, so it returns the tab and redraws the
      // arrow itself. Its intent stays null, so the launch step below is skipped.
      this.activity.tabView.indicator.goBack();
      showArrowIcon();
      MarketActivityFb marketActivity = this.activity;
      MycardPayPopup mycardPopup = new MycardPayPopup(this.activity);
      marketActivity.showPopup(182, mycardPopup);
      intent = null;
      break;
    case R.drawable.third_payment_paypal:
      com.umeng.analytics.b.g(this.activity, "store-点击第三方支付", "点击paypal");
      this.arrowEnabled = false;
      intent = createPaymentIntent("paypal", null);
      finishActivity = true;
      break;
    default:
      intent = null;
      break;
    }
    // The popup closes before any activity starts, whichever case matched.
    close();
    if (intent != null)
    {
      this.activity.startActivity(intent);
      // Example: the gash entry sets finishActivity, so the market activity finishes after the
      // launch. Fortumo does not set it, so the tab indicator goes back and the arrow is redrawn.
      if (finishActivity)
      {
        MarketActivityFb marketActivity = this.activity;
        marketActivity.finish();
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
    // The adapter receives the same SparseArray, so entries added in loadSelectedPayment appear in
    // the grid.
    Object newAdapter = new PaymentMethodAdapter(this, this.activity, this.paymentNames);
    this.paymentAdapter = ((PaymentMethodAdapter)newAdapter);
    GridView grid = this.paymentGrid;
    PaymentMethodAdapter adapter = this.paymentAdapter;
    grid.setAdapter(adapter);
    PaymentItemClickListener itemClickListener = new PaymentItemClickListener(this);
    this.paymentGrid.setOnItemClickListener(itemClickListener);
    View confirmButton = this.rootView.findViewById(R.id.third_payment_confirm);
    PaymentSelectListener selectListener = new PaymentSelectListener(this);
    confirmButton.setOnClickListener(selectListener);
    TouchFeedbackListener touchListener = TouchFeedbackListener.getInstance();
    confirmButton.setOnTouchListener(touchListener);
    // The window size is read from the layout params that pay_relative declares, not measured from
    // the laid-out view.
    int width = this.rootView.findViewById(R.id.pay_relative).getLayoutParams().width;
    int height = this.rootView.findViewById(R.id.pay_relative).getLayoutParams().height;
    // false keeps this window non-focusable, unlike the Telepay popup.
    PopupWindow window = new PopupWindow(this.rootView, width, height, false);
    BitmapDrawable background = new BitmapDrawable();
    window.setBackgroundDrawable(background);
    // Lets the root view take focus when the user touches the screen.
    this.rootView.setFocusableInTouchMode(true);
    return window;
  }
}
