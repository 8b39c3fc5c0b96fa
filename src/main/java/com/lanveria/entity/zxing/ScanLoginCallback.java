/*
 * Turns the result of a setQrCode request into the two-step login state of ScanToLoginActivity,
 * and redraws the screen after every result. A result of 1 advances the state, while other codes
 * show one of three error banners. remove2, save and saveItem show the JSON, data and network
 * error banners.
 */
package com.lanveria.entity.zxing;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;

public class ScanLoginCallback
  implements ServiceCallback
{
  private int resultCode;
  final ScanToLoginActivity activity;
  
  public ScanLoginCallback(ScanToLoginActivity activity)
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
    switch (this.resultCode)
    {
    case 1: 
      // first success asks for confirmation, the confirmed one completes the login
      if (this.activity.confirmState == 0)
      {
        this.activity.confirmState = 1;
        this.activity.loginState = 3;
      }
      else if (this.activity.confirmState == 1)
      {
        this.activity.confirmState = 0;
        this.activity.loginState = 1;
      }
      break;
    case 0: 
    case -1: 
      this.activity.showToast(LanveriaApp.getInstance().getString(R.string.erwei_error1));
      break;
    case -3: 
      this.activity.showToast(LanveriaApp.getInstance().getString(R.string.erwei_error2));
      break;
    default: 
      this.activity.showToast(LanveriaApp.getInstance().getString(R.string.erwei_error3));
    }
    // init runs after errors too, so the buttons keep matching the unchanged state.
    this.activity.init();
  }
  
  @Override
  public void remove2(String message)
  {
    this.activity.showToast(LanveriaApp.getInstance().getString(R.string.json_err));
  }
  
  @Override
  public void save()
  {
    this.activity.showToast(LanveriaApp.getInstance().getString(R.string.get_data_failed));
  }
  
  @Override
  public void saveItem(String message)
  {
    this.activity.showToast(LanveriaApp.getInstance().getString(R.string.network_err));
  }
  
  public void setResultCode(int resultCode)
  {
    this.resultCode = resultCode;
  }
}
