/*
 * Queries Misc.getQrLoginStat and, when ret.result is 1, passes ret.stat to the QrStateCallback.
 * The response is then dispatched to that callback unless the activity is finishing.
 */
package com.lanveria.entity.zxing;

import com.lanveria.common.BackgroundTask;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONObject;

class QrStateTask
  extends BackgroundTask
{
  final QrLoginService owner;
  private final QrStateCallback callback;
  PhpResponse response = new PhpResponse();
  
  QrStateTask(QrLoginService owner, QrStateCallback callback)
  {
    this.owner = owner;
    this.callback = callback;
  }
  
  @Override
  public void onCancelled() {}
  
  @Override
  public void doInBackground()
  {
    TreeMap params = new TreeMap();
    PhpRequest request = new PhpRequest();
    request.setMode(0);
    request.send(this.response, "Misc.getQrLoginStat", params, 10000);
    if (this.response.code == 0)
    {
      JSONObject ret = JsonHelper.getObject(this.response.data, "ret");
      // For any other result setResultCode is not called, so a fresh callback keeps resultCode 0
      // and the screen shows the scan-ready state.
      if (JsonHelper.getInt(ret, "result", 0) == 1)
      {
        // A missing stat yields -1, which the callback turns into loginState -1.
        int stat = JsonHelper.getInt(ret, "stat", -1);
        this.callback.setResultCode(stat);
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
