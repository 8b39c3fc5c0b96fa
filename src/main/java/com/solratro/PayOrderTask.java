package com.solratro;

import java.util.TreeMap;

import org.json.JSONObject;

import com.lanveria.common.BackgroundTask;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpApi;

/**
 * Pays the order created by CreateOrderTask with the SMS code. The result goes into the owner's
 * pay fields, which onPostExecute reads back.
 */
class PayOrderTask extends BackgroundTask
{
  final TelepayPopup owner;
  private final String orderId;
  private final String otp;

  PayOrderTask(TelepayPopup paramTelepayPopup, String paramString1, String paramString2)
  {
    this.owner = paramTelepayPopup;
    this.orderId = paramString1;
    this.otp = paramString2;
  }

  @Override
  public void doInBackground()
  {
    TreeMap localTreeMap = new TreeMap();
    localTreeMap.put("order", this.orderId);
    localTreeMap.put("otp", this.otp);
    String str1 = PhpApi.createOrder(localTreeMap, new StringBuilder(String.valueOf(this.owner.playerId)).toString(), "pay_order_telepay.php");
    // On a null response neither pay field changes. The alert then shows the previous values,
    // which start as -1 and an empty message.
    if (str1 != null)
    {
      JSONObject localJSONObject = JsonHelper.parse(str1);
      if (localJSONObject != null)
      {
        this.owner.payErrorCode = localJSONObject.optInt("ErrorCode");
        if (this.owner.payErrorCode != 0)
          this.owner.payErrorMsg = localJSONObject.optString("ErrorMsg");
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
    // Only success closes the telepay popup, through the dismiss listener. A failure shows the
    // alert and leaves the popup open for another try.
    if (this.owner.payErrorCode == 0)
    {
      PayOrderDismissListener localPayOrderDismissListener = new PayOrderDismissListener(this);
      this.owner.activity.showPopup(711, new AlertPopup(this.owner.activity, this.owner.payErrorMsg, localPayOrderDismissListener));
      return;
    }
    AlertPopup localAlertPopup = new AlertPopup(this.owner.activity, this.owner.payErrorMsg, null);
    this.owner.activity.showPopup(711, localAlertPopup);
  }

  @Override
  public void onCancelled()
  {
  }
}
