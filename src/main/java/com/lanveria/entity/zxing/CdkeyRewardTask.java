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

/**
 * Redeems a cdkey through "Act.getCdkeyReward" and fills the exchange callback with the result,
 * description and gift type.
 */
class CdkeyRewardTask
  extends BackgroundTask
{
  final QrLoginService owner;
  private final String cdkey;
  private final ExchangeResultCallback callback;
  PhpResponse response = new PhpResponse();
  
  CdkeyRewardTask(QrLoginService paramQrLoginService, String paramString, ExchangeResultCallback paramExchangeResultCallback)
  {
    this.owner = paramQrLoginService;
    this.cdkey = paramString;
    this.callback = paramExchangeResultCallback;
  }
  
  @Override
  public void onCancelled() {}
  
  @Override
  public void doInBackground()
  {
    TreeMap localTreeMap = new TreeMap();
    localTreeMap.put("cdkey", this.cdkey);
    PhpRequest localPhpRequest = new PhpRequest();
    localPhpRequest.setMode(0);
    localPhpRequest.send(this.response, "Act.getCdkeyReward", localTreeMap, 10000, true);
    // The callback fields are set only when the call itself succeeded.
    if (this.response.code == 0)
    {
      int i = -1;
      int j = 0;
      String str = "";
      try
      {
        JSONObject localJSONObject = JsonHelper.getObject(this.response.data, "ret");
        i = JsonHelper.getInt(localJSONObject, "result", 0);
        // A missing desc falls back to the net_error_text string.
        str = JsonHelper.getString(localJSONObject, "desc", LanveriaApp.getInstance().getString(R.string.net_error_text));
        if (1 == i) {
          // giftType is read only when result is 1. For any other result, type stays 0.
          j = JsonHelper.getInt(localJSONObject, "giftType", 0);
        }
      }
      catch (Exception localException) {}
      finally
      {
        // finally sets the fields even if parsing throws. Values read before the exception are
        // kept; the rest keep their defaults: result -1, desc "" and type 0.
        this.callback.setResultCode(i);
        this.callback.setExchangeCode(str);
        this.callback.setType(j);
      }
    }
  }
  
  @Override
  public void onPostExecute()
  {
    if (!this.owner.activity.isFinishing()) {
      this.response.dispatch(this.callback);
    }
  }
}
