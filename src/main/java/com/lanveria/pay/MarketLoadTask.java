/*
 * Fetches the market's initial data with the System.loadInit request in the background, lets
 * MarketPayHelper.applyLoadResult check it and apply it, then dispatches the response to the
 * callback after execution. Cancelling aborts the requests and reports an empty load instead.
 */
package com.lanveria.pay;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

/**
 *
 * 类名称：MarketLoadTask 类描述：加载商城初始化数据
 * 
 */
class MarketLoadTask extends BackgroundTask {
  private final ServiceCallback callback;
  PhpResponse loadResult = new PhpResponse();
  PhpRequest loadRequest = new PhpRequest();
  PhpRequest secondRequest = new PhpRequest();
  final MarketPayHelper helper;

  MarketLoadTask(MarketPayHelper marketPayHelper, ServiceCallback serviceCallback) {
    helper = marketPayHelper;
    callback = serviceCallback;
  }

  @Override
  public void doInBackground() {
    TreeMap args = new TreeMap();
    loadRequest.setMode(0);
    loadRequest.send(loadResult, "System.loadInit", args, 20000);

    // On a non-zero code the response is dispatched as returned, without applying anything.
    if (loadResult.code != 0) {
      return;
    } else {
      // applyLoadResult may still change the code to -2 when the expected JSON is missing.
      helper.applyLoadResult(loadResult);
    }
  }

  @Override
  public void onPostExecute() {
    if (callback != null) {
      loadResult.dispatch(callback);
    }
  }

  @Override
  public void onCancelled() {
    if (loadRequest != null) {
      loadRequest.abort();
    }
    if (secondRequest != null) {
      secondRequest.abort();
    }
    if (callback != null) {
      // Cancelling still reports an empty string, so the callback hears back either way.
      callback.load("");
    }
  }

}
