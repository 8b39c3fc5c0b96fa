/*
 * Sends the scanned code and the confirm flag to Misc.setQrCode, reads ret.result into the
 * ScanLoginCallback, and then dispatches the response to it unless the activity is finishing. The
 * same task serves the first request after a scan (confirm 0) and the confirming request (confirm
 * 1), depending on what the caller passes.
 */
package com.lanveria.entity.zxing;

import com.lanveria.common.BackgroundTask;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONObject;

class QrConfirmTask
  extends BackgroundTask
{
  final QrLoginService owner;
  private final String code;
  private final int confirm;
  private final ScanLoginCallback callback;
  PhpResponse response = new PhpResponse();
  
  QrConfirmTask(QrLoginService owner, String code, int confirm, ScanLoginCallback callback)
  {
    this.owner = owner;
    this.code = code;
    this.confirm = confirm;
    this.callback = callback;
  }
  
  @Override
  public void onCancelled() {}
  
  @Override
  public void doInBackground()
  {
    TreeMap params = new TreeMap();
    params.put("code", this.code);
    params.put("confirm", Integer.valueOf(this.confirm));
    PhpRequest request = new PhpRequest();
    request.setMode(0);
    request.send(this.response, "Misc.setQrCode", params, 10000);
    if (this.response.code == 0)
    {
      // If ret cannot be read, result stays 0 and the finally block still stores it;
      // ScanLoginCallback shows that as an error banner.
      int result = 0;
      try
      {
        JSONObject retObject = JsonHelper.getObject(this.response.data, "ret");
        result = JsonHelper.getInt(retObject, "result", 0);
      }
      catch (Exception e) {}
      finally
      {
        this.callback.setResultCode(result);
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
