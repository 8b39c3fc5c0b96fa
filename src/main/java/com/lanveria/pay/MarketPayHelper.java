/*
 * Runs market background tasks against one Activity: showMarketLoading starts MarketLoadTask and
 * createOrder starts MarketOrderTask through SyncTaskLauncher. MarketLoadTask calls
 * applyLoadResult from its background work to check the reply and apply it.
 */
package com.lanveria.pay;

import android.app.Activity;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpResponse;

import org.json.JSONObject;

public class MarketPayHelper {
  Activity mActivity;

  public MarketPayHelper(Activity activity) {
    mActivity = activity;
  }

  /**
   * Requires data.ret.aUser.mvars to exist; if any level is missing the code becomes -2 and
   * nothing is applied, otherwise the whole aUser object goes to MessageCenter.
   */
  final void applyLoadResult(PhpResponse result) {
    JSONObject root = JsonHelper.getObject(result.data, "ret");
    if (root == null) {
      result.code = -2;
    } else {
      JSONObject aUser = JsonHelper.getObject(root, "aUser");
      if (aUser == null) {
        result.code = -2;
      } else {
        JSONObject mvars = JsonHelper.getObject(aUser, "mvars");
        if (mvars == null) {
          result.code = -2;
        } else {
          MessageCenter.getInstance().applySelfInfo(aUser);
        }
      }
    }
  }

  public void showMarketLoading(ServiceCallback callback, boolean enabled) {
    String message = null;
    // When enabled is false the task starts with a null message instead of the loading text.
    if (enabled) {
      message = LanveriaApp.getInstance().getString(R.string.php_loading_market);
    }
    SyncTaskLauncher.start(mActivity, message, true, new MarketLoadTask(this, callback));
  }

  public void createOrder(int pmode, ServiceCallback callback) {
    // Passes false where the market load passes true; pmode is forwarded as the order's item id.
    SyncTaskLauncher.start(mActivity, mActivity.getString(R.string.ordering), false, new MarketOrderTask(this, pmode,
        callback));
  }
}
