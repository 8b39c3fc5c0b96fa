/*
 * Asks the server to end the PC session through Misc.setQrLogout with an empty parameter map. The
 * response is then dispatched to the LogoutCallback unless the activity is finishing.
 */
package com.lanveria.entity.zxing;

import com.lanveria.common.BackgroundTask;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class QrLogoutTask
  extends BackgroundTask
{
  final QrLoginService owner;
  private final LogoutCallback callback;
  PhpResponse response = new PhpResponse();
  
  QrLogoutTask(QrLoginService owner, LogoutCallback callback)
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
    request.send(this.response, "Misc.setQrLogout", params, 10000);
    // A parsing exception leaves the code at 0, so an unreadable ret is dispatched the same way as
    // a result of 1.
    if (this.response.code == 0) {
      try
      {
        // a result other than 1 is reported to the callback as a failure
        if (1 != JsonHelper.getInt(JsonHelper.getObject(this.response.data, "ret"), "result", 0)) {
          // For example, a result of 0 or 2 turns a code of 0 into -2.
          this.response.code = -2;
        }
      }
      catch (Exception e) {}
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
