/*
 * Calls Gifts.getUserPropList twice with one shared parameter map: first with type 1 into the used
 * request/response pair, then with type 0 into the unused pair. Both lists are parsed only when
 * both codes are 0. The combined code is reported through usedResponse after goods are reloaded.
 */
package com.lanveria.entity.userinfo;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.Logger;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class PropListTask
  extends BackgroundTask
{
  final UserGoodsRepository owner;
  private final ServiceCallback callback;
  PhpRequest unusedRequest = new PhpRequest();
  PhpResponse unusedResponse = new PhpResponse();
  PhpRequest usedRequest = new PhpRequest();
  PhpResponse usedResponse = new PhpResponse();
  
  PropListTask(UserGoodsRepository owner, ServiceCallback callback)
  {
    this.owner = owner;
    this.callback = callback;
  }
  
  @Override
  public void onCancelled()
  {
    if (this.usedRequest != null) {
      this.usedRequest.abort();
    }
    this.callback.load("");
  }
  
  @Override
  public void doInBackground()
  {
    TreeMap params = new TreeMap();
    params.put("fmid", MessageCenter.getInstance().getMid());
    params.put("type", Integer.valueOf(1));
    params.put("pg", Integer.valueOf(1));
    this.usedRequest.setMode(0);
    this.usedRequest.send(this.usedResponse, "Gifts.getUserPropList", params, 15000);
    Logger.d(this, "获取使用中的道具信息");
    // Only type changes for the second call; fmid and pg 1 carry over from the first.
    params.put("type", Integer.valueOf(0));
    this.unusedRequest.setMode(0);
    this.unusedRequest.send(this.unusedResponse, "Gifts.getUserPropList", params, 15000);
    Logger.d(this, "获取使用中的道具信息");
    // If either call fails, neither parse runs.
    if ((this.usedResponse.code == 0) && (this.unusedResponse.code == 0))
    {
      this.owner.parseUnusedTools(this.unusedResponse);
      this.owner.parseUsableTools(this.usedResponse);
    }
    // a failure of either request makes the reported code non-zero
    PhpResponse response = this.usedResponse;
    // For example, codes 0 and 5 give 5, while two zeros stay 0 and count as success.
    response.code += this.unusedResponse.code;
  }
  
  @Override
  public void onPostExecute()
  {
    if (this.owner.activity.canShowPopup())
    {
      // Goods are reloaded before dispatch even when one of the requests failed.
      this.owner.loadGoods();
      this.usedResponse.dispatch(this.callback);
    }
  }
}
