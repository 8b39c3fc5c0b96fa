/*
 * Submits an order id and the code the user entered to pay_order_telepay.php in the background,
 * storing the result code and message on the owning TelepayPopup. Afterwards it always shows an
 * alert with that message. On success the alert carries a PayOrderDismissListener, so dismissing
 * it also closes the popup. On failure the popup stays open so the user can retry.
 */
package com.solratro;

import java.util.TreeMap;

import org.json.JSONObject;

import com.lanveria.common.BackgroundTask;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpApi;

class PayOrderTask extends BackgroundTask
{
  final TelepayPopup owner;
  private final String orderId;
  private final String otp;

  PayOrderTask(TelepayPopup owner, String orderId, String otp)
  {
    this.owner = owner;
    this.orderId = orderId;
    this.otp = otp;
  }

  @Override
  public void doInBackground()
  {
    TreeMap params = new TreeMap();
    params.put("order", this.orderId);
    params.put("otp", this.otp);
    String result = PhpApi.createOrder(params, new StringBuilder(String.valueOf(this.owner.playerId)).toString(), "pay_order_telepay.php");
    // A null result leaves payErrorCode and payErrorMsg unchanged, so the alert shows the earlier
    // message.
    if (result != null)
    {
      JSONObject json = JsonHelper.parse(result);
      if (json != null)
      {
        // A reply without ErrorCode yields 0 through optInt and is treated as a successful top-up.
        this.owner.payErrorCode = json.optInt("ErrorCode");
        if (this.owner.payErrorCode != 0)
          this.owner.payErrorMsg = json.optString("ErrorMsg");
        else
          this.owner.payErrorMsg = "儲值成功";
      }
      else
      {
        this.owner.payErrorMsg = "儲值失敗";
      }
    }
  }

  @Override
  public void onPostExecute()
  {
    if (this.owner.payErrorCode == 0)
    {
      PayOrderDismissListener dismissListener = new PayOrderDismissListener(this);
      this.owner.activity.showPopup(711, new AlertPopup(this.owner.activity, this.owner.payErrorMsg, dismissListener));
      return;
    }
    AlertPopup alertPopup = new AlertPopup(this.owner.activity, this.owner.payErrorMsg, null);
    this.owner.activity.showPopup(711, alertPopup);
  }

  @Override
  public void onCancelled()
  {
  }
}
