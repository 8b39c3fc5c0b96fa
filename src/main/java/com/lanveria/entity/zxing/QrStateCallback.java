/*
 * Receives the PC login state read by QrStateTask and, in reset, copies it into
 * ScanToLoginActivity.loginState before redrawing through init. remove2, save and saveItem each
 * show a different error banner through the activity.
 */
package com.lanveria.entity.zxing;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;

public class QrStateCallback
  implements ServiceCallback
{
  private int resultCode;
  final ScanToLoginActivity activity;
  
  public QrStateCallback(ScanToLoginActivity activity)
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
    // Codes 0, 1 and 2 are copied as they are, and any other value becomes -1. For example, 7
    // gives -1, which init draws like the scan-ready state.
    switch (this.resultCode)
    {
    case 1: 
      this.activity.loginState = 1;
      break;
    case 0: 
      this.activity.loginState = 0;
      break;
    case 2: 
      this.activity.loginState = 2;
      break;
    default: 
      this.activity.loginState = -1;
    }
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
