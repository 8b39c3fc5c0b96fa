/*
 * Shows a network error dialog for a failed download thread when the posted message is handled.
 * The dialog takes its strings from the activity of the thread's owning Downloader. Its single
 * button hands control to RetryClickListener.
 */
package com.lanveria.service;

import android.app.AlertDialog;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppMessage;

class NetworkErrorTask extends AppMessage
{
  final Downloader.MyThread downloadThread;

  NetworkErrorTask(Downloader.MyThread downloadThread, int what, Object obj)
  {
    super(what, obj);
    this.downloadThread = downloadThread;
  }

  @Override
  public void onMessage(int what, Object obj)
  {
    try
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(downloadThread.owner.activity);
      String title = downloadThread.owner.activity.getString(R.string.hint);
      AlertDialog.Builder titledBuilder = builder.setTitle(title);
      String message = this.downloadThread.owner.activity.getString(R.string.exceptionNetwork);
      AlertDialog.Builder messageBuilder = titledBuilder.setMessage(message);
      String okText = this.downloadThread.owner.activity.getString(R.string.ok);
      AlertDialog.Builder buttonBuilder = messageBuilder.setPositiveButton(okText, new RetryClickListener(this));
      // The dialog is not cancelable, so only the button closes it, and the button always runs the
      // listener that resets retryCount.
      AlertDialog.Builder finalBuilder = buttonBuilder.setCancelable(false);
      AlertDialog dialog = finalBuilder.create();
      dialog.show();
    }
    catch (Exception e)
    {
      // Any failure while building or showing the dialog is only logged.
      e.printStackTrace();
    }
  }
}
