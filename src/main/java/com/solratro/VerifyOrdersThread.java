/*
 * Runs off the UI thread, posting each stored order's signed data and signature to the checkout
 * URL. Verified orders are removed from the database, and every order produces one banner message
 * with what 2. One final message with what 1 closes the popup, sent after the loop ends. The
 * handler was built on the popup's creating thread, so those messages are handled there.
 */
package com.solratro;

import android.util.Base64;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.Logger;
import com.lanveria.db.DataStore;
import com.lanveria.db.OrderRecord;
import com.lanveria.entity.market.MarketUrls;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyOrdersThread extends Thread
{
  final SubmitOrderClickListener listener;

  VerifyOrdersThread(SubmitOrderClickListener listener)
  {
    this.listener = listener;
  }

  // Sends each stored order to the server again; verified orders are deleted locally
  @Override
  public void run()
  {
    DataStore dataStore = new DataStore();
    // Orders are read fresh from the database here, not from popup.orders.
    List orders = dataStore.getOrders();
    Logger.d("CDH", "Order number:" + orders.size());
    Iterator iterator = orders.iterator();
    while (iterator.hasNext())
    {
      OrderRecord order = (OrderRecord)iterator.next();
      Logger.d("CDH", "Order bid " + order.orderId);
      Logger.d("CDH", "Order data " + order.signedData);
      Logger.d("CDH", "Order signature " + order.signature);
      PhpResponse response = new PhpResponse();
      PhpRequest request = new PhpRequest();
      HashMap params = new HashMap();
      // Flag 0 is Base64.DEFAULT, which wraps lines and adds a trailing newline. getBytes uses the
      // platform default charset.
      params.put("signedData", Base64.encodeToString(order.signedData.getBytes(), 0));
      params.put("signature", order.signature);
      // The response fields are read right after this call, so post is expected to fill response
      // before it returns; 15000 is passed as the timeout argument.
      request.post(MarketUrls.checkoutPayOrderUrl, response, params, 15000);
      // Only code 0 leads to parsing the JSON; any other code sends an error banner for this
      // order.
      if (response.code == 0)
      {
        try
        {
          Logger.d("CDH", "PHP verifyPurchase json:" + response.json);
          // A missing or non-integer RET throws JSONException and is reported as an error banner
          // for this order.
          int ret = new JSONObject(response.json).getInt("RET");
          if (ret == 0)
          {
            Logger.d("CDH", "Order Success");
            // The row is deleted only when RET is 0, so failed orders stay stored for the next
            // attempt.
            dataStore.deleteOrder(order);
            this.listener.popup.mHandler.sendMessage(this.listener.popup.mHandler.obtainMessage(2, this.listener.popup.activity.getString(R.string.manual_order_success)));
          }
          else
          {
            Logger.d("CDH", "Order fail " + ret);
            this.listener.popup.mHandler.sendMessage(this.listener.popup.mHandler.obtainMessage(2, this.listener.popup.activity.getString(R.string.manual_order_err)));
          }
        }
        catch (JSONException e)
        {
          Logger.d("CDH", "Order Error");
          this.listener.popup.mHandler.sendMessage(this.listener.popup.mHandler.obtainMessage(2, this.listener.popup.activity.getString(R.string.manual_order_err)));
          e.printStackTrace();
        }
      }
      else
      {
        Logger.d("CDH", "Order code " + response.code);
        this.listener.popup.mHandler.sendMessage(this.listener.popup.mHandler.obtainMessage(2, this.listener.popup.activity.getString(R.string.manual_order_err)));
      }
    }
    // Sent even when there were no orders, so an empty list closes the popup right away.
    this.listener.popup.mHandler.sendEmptyMessage(1);
  }
}
