/*
 * Offers a prompt with a buy button and an exit image, built fresh each time createPopupWindow
 * inflates its layout. Its click handling either leaves for the shop, marking the purchase request
 * in MessageCenter and finishing the hosting activity, or just dismisses the window.
 */
package com.solratro;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.DialogResultListener;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.Route;
import com.lanveria.message.MessageCenter;

public class BuyTipPopupWindow extends BasePopup
{
  /**
   * Holds the same route text that onClick passes literally to Route.openShop.
   */
  public static final String BUY_ROUTE = "xlbgobuy";
  private LanveriaActivity activity;
  private Button buyButton;
  private ImageView exitButton;
  private PopupWindow popupWindow;
  private TouchFeedbackListener touchListener = new TouchFeedbackListener();

  public BuyTipPopupWindow(LanveriaActivity activity, DialogResultListener listener)
  {
    super(activity, listener);
    this.activity = activity;
  }

  @Override
  public void onClose()
  {
  }

  @Override
  public PopupWindow createPopupWindow()
  {
    // A new view is inflated on each call, so the button fields always point at the most recently
    // created window.
    View view = ((LayoutInflater)getActivity().getSystemService("layout_inflater")).inflate(R.layout.xlb_tishi, null, false);
    view.setFocusableInTouchMode(true);
    View background = view.findViewById(R.id.xlb_tishi);
    int height = background.getLayoutParams().height;
    int width = background.getLayoutParams().width;
    // The window is kept in a field because onClick dismisses it directly.
    this.popupWindow = new PopupWindow(view, width, height, false);
    this.popupWindow.setAnimationStyle(R.style.AnimationPreview);
    this.buyButton = ((Button)view.findViewById(R.id.Btn_marketbuy));
    this.buyButton.setOnClickListener(this);
    // One TouchFeedbackListener instance is shared by both controls.
    this.buyButton.setOnTouchListener(this.touchListener);
    this.exitButton = ((ImageView)view.findViewById(R.id.ts_imageexit));
    this.exitButton.setOnClickListener(this);
    this.exitButton.setOnTouchListener(this.touchListener);
    return this.popupWindow;
  }

  @Override
  public void onClick(View view)
  {
    // The inherited handling runs first for every click, before this switch acts on the view id.
    super.onClick(view);
    switch (view.getId())
    {
    case R.id.Btn_marketbuy:
      // Order matters: the shop is opened and the request flag set before the hosting activity is
      // finished.
      Route.openShop(this.activity, "xlbgobuy");
      MessageCenter.getInstance().setBuyRequested(true);
      this.activity.finish();
      break;
    case R.id.ts_imageexit:
      // Exit only dismisses the window; the hosting activity stays open.
      this.popupWindow.dismiss();
      break;
    default:
      break;
    }
  }
}
