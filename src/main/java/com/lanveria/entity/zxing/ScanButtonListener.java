/*
 * Routes clicks on the two buttons of ScanToLoginActivity by loginState: 1 is the logged-in
 * screen, 3 is awaiting confirmation, and any other value is ready to scan. Each branch except the
 * back button's state-3 reset records an analytics event before acting.
 */
package com.lanveria.entity.zxing;

import android.content.Intent;
import android.view.View;

import com.lanveria.entity.hall.HallActivity;
import com.google.zxing.client.android.CaptureActivity;

class ScanButtonListener
  implements View.OnClickListener
{
  final ScanToLoginActivity activity;
  
  ScanButtonListener(ScanToLoginActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    if (this.activity.scanButton == view) {
      if (this.activity.loginState == 1)
      {
        com.umeng.analytics.b.g(this.activity, "btn_scan_return", "二维码返回大厅");
        Intent intent = new Intent(this.activity, HallActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
      }
      else if (this.activity.loginState == 3)
      {
        com.umeng.analytics.b.g(this.activity, "btn_scan_sure", "二维码确认登陆");
        // confirmState is already 1 here, having been set by ScanLoginCallback, so this sends the
        // confirming request.
        this.activity.loginService.confirmLogin(this.activity.scanCode, this.activity.confirmState, new ScanLoginCallback(this.activity));
      }
      else
      {
        com.umeng.analytics.b.g(this.activity, "btn_scan_begin", "二维码开始扫描");
        Intent intent = new Intent(this.activity, CaptureActivity.class);
        // Request code 1 matches the test in onActivityResult.
        this.activity.startActivityForResult(intent, 1);
      }
    } else if (this.activity.backButton == view) {
      if (this.activity.loginState == 1)
      {
        com.umeng.analytics.b.g(this.activity, "btn_scan_exit", "二维码退出登陆");
        this.activity.loginService.logoutPc(new LogoutCallback(this.activity));
      }
      else if (this.activity.loginState == 3)
      {
        // Cancelling a pending confirmation only resets local state; no request is sent.
        this.activity.confirmState = 0;
        this.activity.loginState = 0;
        this.activity.init();
      }
      else
      {
        // In this state init has hidden the back button, and this branch only records the event.
        com.umeng.analytics.b.g(this.activity, "btn_scan_cancel", "二维码取消登陆");
      }
    }
  }
}
