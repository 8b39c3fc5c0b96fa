/*
 * Creates an order for one item id on a background thread and reports the outcome through
 * result.code. The code is 0 when the reply has RET 0 and a non-empty ORDER, which is also stored
 * in MessageCenter, and -2 for a null reply, a non-zero RET or an empty ORDER. The callback gets
 * the result only while the activity is not finishing.
 */
package com.lanveria.pay;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpApi;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONObject;

class MarketOrderTask extends BackgroundTask {
  private final ServiceCallback callback;
  PhpResponse result = new PhpResponse();
  private final int orderId;
  final MarketPayHelper helper;

  MarketOrderTask(MarketPayHelper parent, int orderItemId, ServiceCallback serviceCallback) {
    helper = parent;
    orderId = orderItemId;
    callback = serviceCallback;
  }

  @Override
  public void doInBackground() {
    TreeMap args = new TreeMap();
    args.put("sitemid", MessageCenter.getInstance().getSitemid());
    args.put("id", orderId);

    String orderResultJson = PhpApi.createSimpleOrder(args, orderId + "");

    if (result.code != 0) {
      result.code = -1;
      return;
    }
    // -2 is the default failure from here on; each early return below leaves it set.
    result.code = -2;

    if (orderResultJson == null) {
      return;
    }

    JSONObject orderJson = JsonHelper.parse(orderResultJson);

    // A missing RET defaults to 0, so only an explicit non-zero value counts as failure.
    int retValue = JsonHelper.getInt(orderJson, "RET", 0);
    if (retValue != 0) {
      return;
    }

    String orderString = JsonHelper.getString(orderJson, "ORDER", "");
    if (orderString.equals("")) {
      return;
    }
    // 设置订单号
    MessageCenter.getInstance().setOrderId(orderString);
    result.code = 0;

  }

  @Override
  public void onPostExecute() {
    // Skips delivery to the callback while the activity is finishing.
    if (!helper.mActivity.isFinishing()) {
      result.dispatch(callback);
    }
  }

  @Override
  public void onCancelled() {

  }

}
