/*
 * Lists the stored unverified orders and offers a submit button that re-verifies them. The order
 * list is read from DataStore once, in the constructor. A submit click starts VerifyOrdersThread,
 * which reports back through mHandler; a message with what 1 closes this popup.
 */
package com.solratro;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.db.DataStore;
import com.lanveria.entity.market.fb.MarketActivityFb;

import java.util.List;

public class OrderPopupWindow extends BasePopup
{
  MarketActivityFb activity;
  Handler mHandler = new OrderHandler(this);
  List orders = null;
  private ListView orderList;
  private Button submitButton;
  public boolean visible = false;

  public OrderPopupWindow(MarketActivityFb activity)
  {
    super(activity, null);
    this.activity = activity;
    // Orders are loaded only here; rows deleted later by verification stay in this list.
    this.orders = new DataStore().getOrders();
  }

  @Override
  public void onClose()
  {
  }

  @Override
  public PopupWindow createPopupWindow()
  {
    // The order of these steps is needed: createWindow assigns orderList and submitButton, which
    // the two bind methods then use.
    PopupWindow window = createWindow();
    bindOrderList();
    bindSubmitListener();
    return window;
  }

  public PopupWindow createWindow()
  {
    View view = ((LayoutInflater)getActivity().getSystemService("layout_inflater")).inflate(R.layout.userorderpopupwindow, null, false);
    view.setFocusableInTouchMode(true);
    this.submitButton = ((Button)view.findViewById(R.id.submit));
    View background = view.findViewById(R.id.messagebg);
    int height = background.getLayoutParams().height;
    int width = background.getLayoutParams().width;
    PopupWindow window = new PopupWindow(view, width, height, false);
    this.orderList = ((ListView)view.findViewById(R.id.order_list));
    // The background is set on the PopupWindow itself, separate from the inflated layout.
    window.setBackgroundDrawable(new BitmapDrawable());
    return window;
  }

  public void bindOrderList()
  {
    this.orderList.setAdapter(new OrderListAdapter2(this, getActivity()));
  }

  public void bindSubmitListener()
  {
    // Each window creation attaches a new listener that holds this popup.
    this.submitButton.setOnClickListener(new SubmitOrderClickListener(this));
  }
}
