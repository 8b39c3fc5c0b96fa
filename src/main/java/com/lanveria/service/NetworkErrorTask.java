package com.lanveria.service;

import android.app.AlertDialog;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppMessage;

/**
 * Shows a network-error dialog for a failed download thread. The dialog cannot be cancelled, so
 * its only exit is the button wired to RetryClickListener.
 */
class NetworkErrorTask extends AppMessage
{
  final Downloader.MyThread downloadThread;

  NetworkErrorTask(Downloader.MyThread paramMyThread, int what, Object obj)
  {
    super(what, obj);
    this.downloadThread = paramMyThread;
  }

  @Override
  public void onMessage(int what, Object obj)
  {
    // Any failure while building or showing the dialog is only logged.
    try
    {
      AlertDialog.Builder localBuilder = new AlertDialog.Builder(downloadThread.owner.activity);
      String str1 = downloadThread.owner.activity.getString(R.string.hint);
      AlertDialog.Builder localBuilder2 = localBuilder.setTitle(str1);
      String str2 = this.downloadThread.owner.activity.getString(R.string.exceptionNetwork);
      AlertDialog.Builder localBuilder3 = localBuilder2.setMessage(str2);
      String str3 = this.downloadThread.owner.activity.getString(R.string.ok);
      AlertDialog.Builder localBuilder4 = localBuilder3.setPositiveButton(str3, new RetryClickListener(this));
      AlertDialog.Builder localBuilder5 = localBuilder4.setCancelable(false);
      AlertDialog localAlertDialog = localBuilder5.create();
      localAlertDialog.show();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
