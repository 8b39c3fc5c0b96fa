/*
 * Sends the phone number, the second input and the carrier to create_order.php on a background
 * thread, then records the result code and either the order id or the error message on the owning
 * TelepayPopup. The post-execute step reads those shared fields. On code 0 it swaps step one for
 * step two and shows the back button. Otherwise it clears the tip and shows an alert with the
 * stored message. TelepayPopup.requestOrder starts this task through SyncTaskLauncher.
 */
package com.solratro;

import java.util.TreeMap;

import org.json.JSONObject;

import com.lanveria.common.BackgroundTask;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpApi;

class CreateOrderTask extends BackgroundTask
{
  final TelepayPopup owner;
  private final String mobileNumber;
  private final String pinCode;
  private final String carrier;

  CreateOrderTask(TelepayPopup owner, String mobileNumber, String pinCode, String carrier)
  {
    this.owner = owner;
    this.mobileNumber = mobileNumber;
    this.pinCode = pinCode;
    this.carrier = carrier;
  }

  @Override
  public void doInBackground()
  {
    // TreeMap keeps the parameters sorted by key. The player id goes both into the map and into
    // the second argument of createOrder.
    TreeMap params = new TreeMap();
    params.put("sitemid", MessageCenter.getInstance().getSitemid());
    params.put("id", new StringBuilder(String.valueOf(this.owner.playerId)).toString());
    params.put("u_min", this.mobileNumber);
    params.put("u_pin", this.pinCode);
    params.put("carrier", this.carrier);
    String response = PhpApi.createOrder(params, new StringBuilder(String.valueOf(this.owner.playerId)).toString(), "create_order.php");
    // A null response leaves every owner field as it was, so the post-execute branch then depends
    // on whatever code is already stored.
    if (response != null)
    {
      JSONObject json = JsonHelper.parse(response);
      if (json != null)
      {
        // optInt returns 0 when ErrorCode is absent, so a reply without that key counts as success
        // and reads ORDER.
        this.owner.createOrderErrorCode = json.optInt("ErrorCode");
        if (this.owner.createOrderErrorCode != 0)
          this.owner.createOrderErrorMsg = json.optString("ErrorMsg");
        else
          this.owner.orderId = json.optString("ORDER");
      }
      else
      {
        // An unparseable reply sets only the message; the code keeps its previous value, normally
        // -1.
        this.owner.createOrderErrorMsg = "認證失敗";
      }
    }
  }

  @Override
  public void onPostExecute()
  {
    // 0 is the only success value. The owner starts at -1, and the resend button resets it to -1
    // before each new request.
    if (this.owner.createOrderErrorCode == 0)
    {
      this.owner.stepOneLayout.setVisibility(8);
      this.owner.stepTwoLayout.setVisibility(0);
      // The tip names the number the message was sent to and says it is valid for three minutes.
      this.owner.tipsText.setText("系統已發送一條資訊到" + this.mobileNumber + ",請查收(有效期3分鐘)");
      this.owner.backButton.setVisibility(0);
      return;
    }
    this.owner.tipsText.setText("");
    AlertPopup alertPopup = new AlertPopup(this.owner.activity, this.owner.createOrderErrorMsg, null);
    this.owner.activity.showPopup(716, alertPopup);
  }

  @Override
  public void onCancelled()
  {
  }
}
