package com.lanveria.entity.userinfo;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.Logger;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

/**
 * Uses the prop whose id is propId, sent as "ddcard".
 */
class UsePropertyTask
  extends BackgroundTask
{
  final UserGoodsRepository owner;
  private final ServiceCallback callback;
  private final int propId;
  PhpRequest request = new PhpRequest();
  PhpResponse response = new PhpResponse();
  
  UsePropertyTask(UserGoodsRepository paramUserGoodsRepository, int paramInt, ServiceCallback paramServiceCallback)
  {
    this.owner = paramUserGoodsRepository;
    this.propId = paramInt;
    this.callback = paramServiceCallback;
  }
  
  @Override
  public void cancel() {}
  
  @Override
  public void execute()
  {
    TreeMap localTreeMap = new TreeMap();
    localTreeMap.put("ddcard", Integer.valueOf(this.propId));
    this.request.setMode(0);
    this.request.call(this.response, "Gifts.useProperty", localTreeMap, 10000);
    Logger.debug(this, "获取*购买* 后使用道具 vip method--------------------->Gifts.useProperty");
    Logger.debug(this, "获取*购买* 后使用道具  vip result------------->" + this.response.json.toString());
    // applyBuyResult runs only on a zero errorCode. finish dispatches the response either way, as
    // long as the activity is active.
    if (this.response.errorCode == 0) {
      this.owner.applyBuyResult(this.response);
    }
  }
  
  @Override
  public void finish()
  {
    if (this.owner.activity.isActive()) {
      this.response.dispatch(this.callback);
    }
  }
}
