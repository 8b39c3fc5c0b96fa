/*
 * Fetches the payment records for the member id held by MessageCenter. On success it lets
 * UserGoodsRepository parse them and reload goods, and it then dispatches the response to the
 * callback. The request and response fields are shared by doInBackground, onCancelled and
 * onPostExecute.
 */
package com.lanveria.entity.userinfo;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.Logger;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class PaymentRecordTask
  extends BackgroundTask
{
  final UserGoodsRepository owner;
  private final ServiceCallback callback;
  PhpRequest request = new PhpRequest();
  PhpResponse response = new PhpResponse();
  
  PaymentRecordTask(UserGoodsRepository owner, ServiceCallback callback)
  {
    this.owner = owner;
    this.callback = callback;
  }
  
  @Override
  public void onCancelled()
  {
    if (this.request != null) {
      this.request.abort();
    }
    this.callback.load("");
  }
  
  @Override
  public void doInBackground()
  {
    TreeMap params = new TreeMap();
    params.put("mid", MessageCenter.getInstance().getMid());
    params.put("showbypay", Integer.valueOf(1));
    this.request.setMode(0);
    this.request.send(this.response, "Payment.getUserPayment", params, 15000);
    Logger.d(this, "用户的购买记录信息  method--------------------->Payment.getUserPayment");
    // Parsing and reloading happen only for code 0; a failed response is still dispatched as
    // received.
    if (this.response.code == 0)
    {
      this.owner.parseBoughtRecords(this.response);
      this.owner.loadGoods();
    }
  }
  
  @Override
  public void onPostExecute()
  {
    // When the activity cannot show popups, dispatch is skipped and the callback hears nothing
    // from this task.
    if (this.owner.activity.canShowPopup()) {
      this.response.dispatch(this.callback);
    }
  }
}
