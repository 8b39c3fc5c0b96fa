/*
 * Sends Gifts.useProperty with the prop id as "ddcard". On code 0 it hands the response to the
 * owner's applyBuyResult, and it then dispatches the response to the callback when popups are
 * allowed. Cancelling the task does nothing.
 */
package com.lanveria.entity.userinfo;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.Logger;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class UsePropertyTask
  extends BackgroundTask
{
  final UserGoodsRepository owner;
  private final ServiceCallback callback;
  private final int propId;
  PhpRequest request = new PhpRequest();
  PhpResponse response = new PhpResponse();
  
  UsePropertyTask(UserGoodsRepository owner, int propId, ServiceCallback callback)
  {
    this.owner = owner;
    this.propId = propId;
    this.callback = callback;
  }
  
  @Override
  public void onCancelled() {}
  
  @Override
  public void doInBackground()
  {
    TreeMap params = new TreeMap();
    params.put("ddcard", Integer.valueOf(this.propId));
    this.request.setMode(0);
    this.request.send(this.response, "Gifts.useProperty", params, 10000);
    Logger.d(this, "获取*购买* 后使用道具 vip method--------------------->Gifts.useProperty");
    // The raw JSON is logged for every response, whatever its code.
    Logger.d(this, "获取*购买* 后使用道具  vip result------------->" + this.response.json.toString());
    if (this.response.code == 0) {
      this.owner.applyBuyResult(this.response);
    }
  }
  
  @Override
  public void onPostExecute()
  {
    // If the activity cannot show a popup, the callback receives no call at all.
    if (this.owner.activity.canShowPopup()) {
      this.response.dispatch(this.callback);
    }
  }
}
