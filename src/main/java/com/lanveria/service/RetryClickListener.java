/*
 * Handles the error dialog's button. It clears two app-wide values, resets the owner's retryCount
 * so a later failure can show the dialog again, and calls onExitHook.
 */
package com.lanveria.service;

import android.content.DialogInterface;

import com.lanveria.common.LanveriaApp;

class RetryClickListener implements DialogInterface.OnClickListener
{
  final NetworkErrorTask parentTask;

  RetryClickListener(NetworkErrorTask parentTask)
  {
    this.parentTask = parentTask;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    LanveriaApp.getInstance().debugEnabled=false;
    LanveriaApp.getInstance().complete=0;
    this.parentTask.downloadThread.owner.retryCount=0;
    this.parentTask.downloadThread.owner.activity.onExitHook();
  }
}
