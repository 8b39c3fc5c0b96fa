package com.lanveria.entity.zxing;

import com.lanveria.common.BackgroundTask;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Sends the scanned code and the confirm flag to "Misc.setQrCode" and passes the result to
 * ScanLoginCallback.
 */
class QrConfirmTask
  extends BackgroundTask
{
  final QrLoginService owner;
  private final String code;
  private final int confirm;
  private final ScanLoginCallback callback;
  PhpResponse response = new PhpResponse();
  
  QrConfirmTask(QrLoginService paramQrLoginService, String paramString, int paramInt, ScanLoginCallback paramScanLoginCallback)
  {
    this.owner = paramQrLoginService;
    this.code = paramString;
    this.confirm = paramInt;
    this.callback = paramScanLoginCallback;
  }
  
  @Override
  public void onCancelled() {}
  
  @Override
  public void doInBackground()
  {
    TreeMap localTreeMap = new TreeMap();
    localTreeMap.put("code", this.code);
    localTreeMap.put("confirm", Integer.valueOf(this.confirm));
    PhpRequest localPhpRequest = new PhpRequest();
    localPhpRequest.setMode(0);
    localPhpRequest.send(this.response, "Misc.setQrCode", localTreeMap, 10000);
    // On a failed call the callback's code is left untouched.
    if (this.response.code == 0)
    {
      int i = 0;
      try
      {
        JSONObject localJSONObject = JsonHelper.getObject(this.response.data, "ret");
        i = JsonHelper.getInt(localJSONObject, "result", 0);
      }
      catch (Exception localException) {}
      finally
      {
        // If parsing throws or result is missing, the value set is 0, which the callback handles
        // like -1.
        this.callback.setResultCode(i);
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
