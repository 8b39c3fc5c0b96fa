/*
 * Sends a Missions.shareForPhone request with an empty parameter map through a PhpRequest set to
 * mode 0. It passes 15000 as the last argument, and the reply fills the task's own PhpResponse.
 * The post-execute and cancel hooks do nothing.
 */
package com.solratro;

import java.util.TreeMap;

import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

class ShareMissionTask extends BackgroundTask
{
  final SharePopUpWindow owner;
  PhpResponse response = new PhpResponse();
  PhpRequest client = new PhpRequest();

  ShareMissionTask(SharePopUpWindow owner)
  {
    this.owner = owner;
  }

  @Override
  public void doInBackground()
  {
    this.client.setMode(0);
    TreeMap params = new TreeMap();
    this.client.send(this.response, "Missions.shareForPhone", params, 15000);
    int code = this.response.code;
  }

  @Override
  public void onPostExecute()
  {
  }

  @Override
  public void onCancelled()
  {
  }
}
