/*
 * Starts the four QR-login and CD-key network tasks on the activity it was built with. Each task
 * goes through SyncTaskLauncher with its own notice string and the flag false. Results come back
 * only through the callback passed to each method, once the task dispatches its response.
 */
package com.lanveria.entity.zxing;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.entity.hall.ExchangeResultCallback;
import com.lanveria.entity.hall.HallActivity;

public class QrLoginService
{
  /**
   * Holds either a HallActivity or a ScanToLoginActivity; the tasks check isFinishing on it before
   * dispatching.
   */
  LanveriaActivity activity;
  
  public QrLoginService(HallActivity activity)
  {
    this.activity = activity;
  }
  
  public QrLoginService(ScanToLoginActivity activity)
  {
    this.activity = activity;
  }
  
  public void confirmLogin(String code, int confirm, ScanLoginCallback callback)
  {
    // confirm is forwarded unchanged: 0 for the request sent right after a scan, 1 once the user
    // presses the confirm button.
    SyncTaskLauncher.start(this.activity, LanveriaApp.getInstance().getString(R.string.notice_connect_pc), false, new QrConfirmTask(this, code, confirm, callback));
  }
  
  public void logoutPc(LogoutCallback callback)
  {
    SyncTaskLauncher.start(this.activity, LanveriaApp.getInstance().getString(R.string.notice_logout_pc), false, new QrLogoutTask(this, callback));
  }
  
  public void queryLoginState(QrStateCallback callback)
  {
    SyncTaskLauncher.start(this.activity, LanveriaApp.getInstance().getString(R.string.notice_get_pcstate), false, new QrStateTask(this, callback));
  }
  
  public void redeemCdkey(String cdkey, int type, ExchangeResultCallback callback)
  {
    SyncTaskLauncher.start(this.activity, LanveriaApp.getInstance().getString(R.string.verficate_text), false, new CdkeyRewardTask(this, cdkey, callback));
  }
}
