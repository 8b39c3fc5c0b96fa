/*
 * Handles the outcome of a PC logout for ScanToLoginActivity. reset shows the logout-success
 * string, sets confirmState and loginState to 0 and redraws the screen through init. remove2, save
 * and saveItem each show the same logout-error string, while load and onFailure do nothing.
 */
package com.lanveria.entity.zxing;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;

public class LogoutCallback
  implements ServiceCallback
{
  final ScanToLoginActivity activity;
  
  public LogoutCallback(ScanToLoginActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void load(String key) {}
  
  @Override
  public void onFailure(int errCode, String msg) {}
  
  @Override
  public void reset()
  {
    LanveriaApp.getInstance().showToast(LanveriaApp.getInstance().getString(R.string.logout_pc_success));
    this.activity.confirmState = 0;
    this.activity.loginState = 0;
    // init must come after the state change, because it chooses the buttons and text from
    // loginState.
    this.activity.init();
  }
  
  @Override
  public void remove2(String key)
  {
    LanveriaApp.getInstance().showToast(LanveriaApp.getInstance().getString(R.string.logout_pc_error));
  }
  
  @Override
  public void save()
  {
    LanveriaApp.getInstance().showToast(LanveriaApp.getInstance().getString(R.string.logout_pc_error));
  }
  
  @Override
  public void saveItem(String key)
  {
    LanveriaApp.getInstance().showToast(LanveriaApp.getInstance().getString(R.string.logout_pc_error));
  }
}
