/*
 * Result listener for the pay-channel dialog. On index 0 it checks that SIM pay (type 1) has a
 * listed operator, shows a notice, and asks payManager to create an order for tabIndex.
 * SmsPayCallback carries the pay type on to the sending step.
 */
package com.lanveria.pay;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.DialogResultListener;
import com.lanveria.common.utils.SimUtils;

class PayChannelCallback implements DialogResultListener {
  final Easy2PayActivity activity;
  private final int payType;

  PayChannelCallback(Easy2PayActivity parent, int channel) {
    activity = parent;
    payType = channel;
  }

  @Override
  public void onResult(int code, int index) {
    switch (index) {
      case 0:
        com.umeng.analytics.b.g(activity, "大厅商城E2P下单次数", "大厅商城E2P下单次数");
        if (payType == 1) {
          String simOperator = SimUtils.getSimOperator().toUpperCase();
          // Type 1 needs the operator string to contain one of the four listed names; otherwise a
          // toast is shown and no order is created. The other types skip this check.
          if ((!simOperator.contains("MAXIS")) && (!simOperator.contains("CELCOM"))
              && (!simOperator.contains("中国联通")) && (!simOperator.contains("中国移动"))) {
            // sim卡运营商不受支持时给出提示
            LanveriaApp.getInstance().showAnimatedToast(activity.getString(R.string.sim_invaliable), 3000);
            break;
          }
        }
        LanveriaApp.getInstance().showAnimatedToast(activity.getString(R.string.buy_notify), 3000);
        // 生成订单
        activity.payManager.createOrder(activity.tabIndex, new SmsPayCallback(this, payType));
        break;
      default:
        break;
    }
  }

}
