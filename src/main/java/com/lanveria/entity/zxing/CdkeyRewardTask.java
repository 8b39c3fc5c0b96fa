/*
 * Redeems a CD key through Act.getCdkeyReward and copies the server's "ret" fields into the
 * ExchangeResultCallback before the response is dispatched to it. The result, description and gift
 * type are written in the finally block, so a parsing exception still leaves the callback with
 * defined values.
 */
package com.lanveria.entity.zxing;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.LanveriaApp;
import com.lanveria.entity.hall.ExchangeResultCallback;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONObject;

class CdkeyRewardTask
  extends BackgroundTask
{
  final QrLoginService owner;
  private final String cdkey;
  private final ExchangeResultCallback callback;
  PhpResponse response = new PhpResponse();
  
  CdkeyRewardTask(QrLoginService owner, String cdkey, ExchangeResultCallback callback)
  {
    this.owner = owner;
    this.cdkey = cdkey;
    this.callback = callback;
  }
  
  @Override
  public void onCancelled() {}
  
  @Override
  public void doInBackground()
  {
    TreeMap params = new TreeMap();
    params.put("cdkey", this.cdkey);
    PhpRequest request = new PhpRequest();
    request.setMode(0);
    request.send(this.response, "Act.getCdkeyReward", params, 10000, true);
    if (this.response.code == 0)
    {
      // If "ret" cannot be read, result stays at -1 and giftType at 0.
      int result = -1;
      int giftType = 0;
      String desc = "";
      try
      {
        JSONObject ret = JsonHelper.getObject(this.response.data, "ret");
        result = JsonHelper.getInt(ret, "result", 0);
        // A missing desc falls back to the network-error string.
        desc = JsonHelper.getString(ret, "desc", LanveriaApp.getInstance().getString(R.string.net_error_text));
        // giftType is read only when result is 1; any other result reports type 0.
        if (1 == result) {
          giftType = JsonHelper.getInt(ret, "giftType", 0);
        }
      }
      catch (Exception e) {}
      finally
      {
        this.callback.setResultCode(result);
        this.callback.setExchangeCode(desc);
        this.callback.setType(giftType);
      }
    }
  }
  
  @Override
  public void onPostExecute()
  {
    // Nothing is dispatched once the owning activity is finishing.
    if (!this.owner.activity.isFinishing()) {
      this.response.dispatch(this.callback);
    }
  }
}
