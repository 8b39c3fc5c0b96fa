/*
 * Runs the init load through PhpApi.loadInit with its flag set to true, and has the owner refresh
 * its user fields when the returned error code is 0. Cancelling aborts the request; nothing is
 * delivered afterwards.
 */
package com.lanveria.entity.userinfo;

import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpApi;
import com.lanveria.php.PhpRequest;

class SessionCheckTask
  extends BackgroundTask
{
  final UserGoodsRepository owner;
  int errorCode = 0;
  PhpRequest request = new PhpRequest();
  
  SessionCheckTask(UserGoodsRepository owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onCancelled()
  {
    if (this.request != null) {
      this.request.abort();
    }
  }
  
  @Override
  public void doInBackground()
  {
    this.errorCode = PhpApi.loadInit(this.request, true);
    if (this.errorCode == 0) {
      this.owner.refreshUserField();
    }
  }
  
  @Override
  public void onPostExecute() {}
}
